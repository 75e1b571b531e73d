/*
 * Builds the media detector from its factory on first get, then reuses it.
 */
package modules;

import di.DependencyProvider;

import kotlin.jvm.functions.Function0;

public final class MediaDetectorProvider extends DependencyProvider {
    public MediaDetectorProvider(Function0 factory) {
        super(factory);
    }
}
