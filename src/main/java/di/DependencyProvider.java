package di;

import functions.Fn0;

/**
 * Provides a dependency, built on first use and shared after.
 */
public class DependencyProvider {
    public final Fn0 factory;
    public Object instance;

    public DependencyProvider(Fn0 factory) {
        this.factory = factory;
    }

    public Object get() {
        if (instance == null) {
            instance = factory.invoke();
        }
        return instance;
    }
}
