/*
 * Builds the ad blocker from its factory on first get, then reuses it.
 */
package modules;

import di.DependencyProvider;

import kotlin.jvm.functions.Function0;

public final class AdBlockerProvider extends DependencyProvider {
    public AdBlockerProvider(Function0 factory) {
        super(factory);
    }
}
