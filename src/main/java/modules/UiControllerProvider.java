package modules;

import di.DependencyProvider;
import functions.Fn0;

public final class UiControllerProvider extends DependencyProvider {
    public UiControllerProvider(Fn0 factory) {
        super(factory);
    }
}
