/*
 * Turns a decoded frame-based resource into a byte-array resource by copying the raw data held by
 * its frame loader's decoder. Mode 0 returns the input unchanged, and the shared IDENTITY instance
 * uses that mode.
 */
package app.transcode;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.LruCache;

import engine.Resource;

import frames.FrameDrawable;
import frames.FrameLoader;

import load.Options;

import resource.BytesResource;

import util.BufferUtils;

public final class BufferTranscoder implements Transcoder {
    /**
     * Pass-through instance that TranscoderRegistry returns whenever the requested target type is
     * already assignable from the source type.
     */
    public static final BufferTranscoder IDENTITY;
    public final int mode;

    static {
        IDENTITY = new BufferTranscoder(0);
    }

    public BufferTranscoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        switch (this.mode) {
            case 0:
                return resource;
            default:
                // Any mode but 0 requires resource.get() to be a FrameDrawable whose loader is a
                // FrameLoader; otherwise the casts throw ClassCastException.
                ByteBuffer data = ((FrameLoader) ((FrameDrawable) resource.get()).state.frameLoader).decoder.rawData.asReadOnlyBuffer();
                byte[] byteBuffer;
                AtomicReference atomicReference = BufferUtils.bufferRef;
                LruCache slice = null;
                if (!data.isReadOnly() && data.hasArray()) {
                    slice = new LruCache(data.array(), data.arrayOffset(), data.limit());
                }
                // Use the backing array directly only when it covers the whole buffer; otherwise copy.
                if (slice != null && slice.size == 0 && ((byte[]) slice.data).length == slice.maxSize) {
                    byteBuffer = data.array();
                } else {
                    ByteBuffer asReadOnlyBuffer = data.asReadOnlyBuffer();
                    // The copy is sized to limit and the read starts at position 0, so all bytes
                    // up to limit are copied whatever the buffer's current position.
                    byte[] copy = new byte[asReadOnlyBuffer.limit()];
                    ((Buffer) asReadOnlyBuffer).position(0);
                    asReadOnlyBuffer.get(copy);
                    byteBuffer = copy;
                }
                return new BytesResource(byteBuffer);
        }
    }
}
