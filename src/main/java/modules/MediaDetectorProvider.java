package modules;

import di.DependencyProvider;
import functions.Fn0;

public final class MediaDetectorProvider extends DependencyProvider {
    public MediaDetectorProvider(Fn0 factory) {
        super(factory);
    }
}
