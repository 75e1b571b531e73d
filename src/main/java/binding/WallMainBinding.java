package binding;

import di.DependencyProvider;
import functions.Fn0;

public final class WallMainBinding extends DependencyProvider {
    public WallMainBinding(Fn0 factory) {
        super(factory);
    }
}
