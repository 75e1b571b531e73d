package instances;

/**
 * Provides an instance made before the graph.
 */
public final class InstanceHolder {
    /**
     * Set once and never rebuilt, unlike the lazy providers.
     */
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
