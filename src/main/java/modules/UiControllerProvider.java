/*
 * Builds the UI controller from its factory on first get, then reuses it.
 */
package modules;

import di.DependencyProvider;

import kotlin.jvm.functions.Function0;

public final class UiControllerProvider extends DependencyProvider {
    public UiControllerProvider(Function0 factory) {
        super(factory);
    }
}
