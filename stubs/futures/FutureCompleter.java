// Stand-in for the future adapter's completer: it completes its future.
package futures;

import resolvable.SettableFutureBase;

public class FutureCompleter {
    public final SettableFutureBase future;

    public FutureCompleter(SettableFutureBase future) {
        this.future = future;
    }

    public void setException(Throwable e) {
        if (SettableFutureBase.VALUE_UPDATER.compareAndSetValue(future, null, new SettableFutureBase.Failure(e))) {
            SettableFutureBase.complete(future);
        }
    }
}
