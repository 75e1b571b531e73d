/*
 * Immutable pair of a class and its Loader, stored without checks.
 */
package app.reflect;

import binding.Loader;

public final class FactoryBinding {
    public final Class type;
    public final Loader loader;

    public FactoryBinding(Class type, Loader loader) {
        this.type = type;
        this.loader = loader;
    }
}
