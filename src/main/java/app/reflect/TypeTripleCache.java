/*
 * Cache of LoadRoute values keyed by a triple of input, resource and transcode classes. store
 * writes under a lock on the map. A null route is replaced by a shared fallback built from Object
 * classes, so the map never holds null for a stored key.
 */
package app.reflect;

import androidx.collection.SimpleArrayMap;

import app.transcode.BufferTranscoder;

import binding.Factory;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import pipeline.DecodeStage;
import pipeline.LoadRoute;

import typekeys.ClassTripleKey;

public final class TypeTripleCache {
    public static final LoadRoute fallback = new LoadRoute(Object.class, Object.class, Object.class,
            Collections.singletonList(
                    new DecodeStage(Object.class, Object.class, Object.class,
                            Collections.<Factory>emptyList(), new BufferTranscoder(0), null)), null);
    /**
     * SimpleArrayMap is not thread-safe, so writes synchronize on it, and reads need the same
     * lock.
     */
    public final SimpleArrayMap cache = new SimpleArrayMap(0);
    public final AtomicReference keyRef = new AtomicReference();

    public final void store(Class inputType, Class resourceType, Class transcodeType, LoadRoute value) {
        synchronized (cache) {
            cache.put(new ClassTripleKey(inputType, resourceType, transcodeType), value != null ? value : fallback);
        }
    }
}
