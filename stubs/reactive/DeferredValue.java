// Stand-in for RxJava's Single: kind 5 is fromCallable (runs the callable when read), kind 6 is just (the value).
package reactive;

import java.util.concurrent.Callable;

public final class DeferredValue {
    public final Object source;
    public final int kind;

    public DeferredValue(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public Object get() throws Exception {
        return kind == 5 ? ((Callable) source).call() : source;
    }
}
