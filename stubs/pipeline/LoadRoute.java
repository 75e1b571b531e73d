// Stand-in for the image loader's load path: the decode stages for one data, resource and transcode class.
package pipeline;

import androidx.core.util.Pools;

import java.util.List;

public final class LoadRoute {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List<DecodeStage> stages;
    public final Pools.Pool pool;

    public LoadRoute(Class dataClass, Class resourceClass, Class transcodeClass, List<DecodeStage> stages, Pools.Pool pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.stages = stages;
        this.pool = pool;
    }
}
