// Stand-in for the image loader's decode path: decoders, then a transcoder.
package pipeline;

import androidx.core.util.Pools;

import app.transcode.Transcoder;

import binding.Factory;

import java.util.List;

/**
 * Only holds its arguments, unlike Glide's DecodePath, which also runs data through the decoders
 * and transcoder.
 */
public final class DecodeStage {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List<Factory> decoders;
    public final Transcoder transcoder;
    public final Pools.Pool pool;

    public DecodeStage(Class dataClass, Class resourceClass, Class transcodeClass, List<Factory> decoders, Transcoder transcoder, Pools.Pool pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.pool = pool;
    }
}
