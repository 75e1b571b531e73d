package di;

import kotlin.jvm.functions.Function0;

/**
 * Provides a dependency, built on first use and shared after.
 */
public class DependencyProvider {
    public final Function0 factory;
    public Object instance;

    public DependencyProvider(Function0 factory) {
        this.factory = factory;
    }

    public Object get() {
        // A null result is not kept, so the factory runs again on the next call.
        if (instance == null) {
            instance = factory.invoke();
        }
        return instance;
    }
}
