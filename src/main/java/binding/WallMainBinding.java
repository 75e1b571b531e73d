/*
 * A DependencyProvider whose factory function goes straight to the superclass.
 */
package binding;

import di.DependencyProvider;

import kotlin.jvm.functions.Function0;

public final class WallMainBinding extends DependencyProvider {
    public WallMainBinding(Function0 factory) {
        super(factory);
    }
}
