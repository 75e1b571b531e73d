// Stand-in for the resolvable future base: value is null until the first completion sets it.
package resolvable;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class SettableFutureBase {
    public static final Object NULL_VALUE = new Object();
    public static final ValueUpdater VALUE_UPDATER = new ValueUpdater();

    public volatile Object value;

    public static final class ValueUpdater {
        private final AtomicReferenceFieldUpdater<SettableFutureBase, Object> updater =
                AtomicReferenceFieldUpdater.newUpdater(SettableFutureBase.class, Object.class, "value");

        public boolean compareAndSetValue(SettableFutureBase future, Object expect, Object update) {
            return updater.compareAndSet(future, expect, update);
        }
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    // Wakes whoever waits on the future.
    public static void complete(SettableFutureBase future) {
        // Only calls notifyAll on the future's monitor, whereas AndroidX's
        // AbstractResolvableFuture unparks its waiting threads and runs its listeners.
        synchronized (future) {
            future.notifyAll();
        }
    }
}
