package modules;

import di.DependencyProvider;
import functions.Fn0;

public final class AdBlockerProvider extends DependencyProvider {
    public AdBlockerProvider(Fn0 factory) {
        super(factory);
    }
}
