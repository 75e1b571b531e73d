/*
 * Tests the transcoding pieces directly: registry lookups of transcoders, transcode types and
 * decoders, frame-data copying, the resource wrapper, the type-triple cache, and key equality.
 * Each test fills public fields such as registry.entries or key.label by hand instead of going
 * through a builder, so entry order is set exactly by the add calls.
 */
package app.transcode;

import static org.junit.Assert.*;

import app.keys.LabelIndexKey;
import app.prefs.PreferencesHolder;
import app.reflect.FactoryBinding;
import app.reflect.TypeTripleCache;
import binding.Loader;
import engine.Resource;
import frames.FrameDrawable;
import frames.FrameLoader;
import java.nio.ByteBuffer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import resource.BytesResource;
import resource.ResourceWrapper;
import typekeys.ClassTripleKey;

@RunWith(RobolectricTestRunner.class)
public class TranscodePipelineTest {
    @Test
    public void lookupTakesIdentityThenFirstFittingEntry() {
        // Both lambdas return their input unchanged, so the cases tell them apart only by identity
        // through assertSame.
        Transcoder toString = (r, o) -> r, toBuilder = (r, o) -> r;
        TranscoderRegistry registry = new TranscoderRegistry(1);
        registry.entries.add(new TranscoderEntry(Number.class, String.class, toString));
        registry.entries.add(new TranscoderEntry(Integer.class, StringBuilder.class, toBuilder));
        // This entry also fits Integer to String but comes after the Number to String entry, so
        // the cases show that the first fitting entry wins.
        registry.entries.add(new TranscoderEntry(Integer.class, String.class, toBuilder));
        // Columns are source type, target type, expected transcoder (null where the lookup must
        // throw) and expected transcode types; for example, Integer to CharSequence fits all three
        // entries, yields toString from the first, and lists String once, then StringBuilder.
        Object[][] cases = {
            {Integer.class, Number.class, BufferTranscoder.IDENTITY, List.of(Number.class)},
            {Integer.class, CharSequence.class, toString, List.of(String.class, StringBuilder.class)},
            {Integer.class, StringBuilder.class, toBuilder, List.of(StringBuilder.class)},
            {Long.class, String.class, toString, List.of(String.class)},
            {Long.class, StringBuilder.class, null, List.of()},
        };
        for (Object[] c : cases) {
            Class from = (Class) c[0], to = (Class) c[1];
            // A target the source already satisfies, such as Integer to Number, gives only that
            // target and the shared IDENTITY transcoder.
            assertEquals(c[3], registry.getTranscodeTypes(from, to));
            if (c[2] != null) {
                assertSame(c[2], registry.getTranscoder(from, to));
            } else {
                // Only the failing lookup throws; getTranscodeTypes for the same pair gives an
                // empty list instead.
                IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> registry.getTranscoder(from, to));
                assertTrue(e.getMessage().endsWith("Long to class java.lang.StringBuilder"));
            }
        }
    }

    @Test
    public void decoderIsFirstBindingAcceptingTheType() {
        // Two empty anonymous loaders, told apart only by identity.
        Loader number = new Loader() {}, integer = new Loader() {};
        TranscoderRegistry registry = new TranscoderRegistry(0);
        registry.entries.add(new FactoryBinding(Number.class, number));
        registry.entries.add(new FactoryBinding(Integer.class, integer));
        // Integer fits both bindings, and the Number binding is returned because it was added
        // first, even though the Integer one is more specific.
        assertSame(number, registry.getDecoder(Integer.class));
        assertNull(registry.getDecoder(String.class));
    }

    @Test
    public void frameDataIsCopiedFromPositionZero() {
        byte[] array = {1, 2, 3, 4, 5};
        ByteBuffer data = ByteBuffer.wrap(array);
        // Position 2 and limit 4 leave only {3, 4} remaining, yet {1, 2, 3, 4} is expected: the
        // copy starts at index 0, ignores the position, stops at the limit, and so leaves out the
        // 5.
        data.limit(4).position(2);
        FrameDrawable drawable = new FrameDrawable(new FrameLoader(data));
        Resource frames = new Resource() {
            public Object get() { return drawable; }
            public void recycle() {}
        };
        byte[] bytes = (byte[]) new BufferTranscoder(1).transcode(frames, null).get();
        assertArrayEquals(new byte[]{1, 2, 3, 4}, bytes);
        // The result must be a new array, not the buffer's backing array.
        assertNotSame(array, bytes);
        assertSame(frames, BufferTranscoder.IDENTITY.transcode(frames, null));
    }

    @Test
    public void resourceTranscoderKeepsNull() {
        ResourceTranscoder transcoder = new ResourceTranscoder(RuntimeEnvironment.getApplication().getResources());
        // A null resource gives null rather than an empty wrapper.
        assertNull(transcoder.transcode(null, null));
        BytesResource bytes = new BytesResource(new byte[0]);
        assertSame(bytes, ((ResourceWrapper) transcoder.transcode(bytes, null)).resource);
    }

    @Test
    public void nullRouteStoresTheFallbackOncePerTriple() {
        TypeTripleCache cache = new TypeTripleCache();
        cache.store(String.class, Object.class, byte[].class, TypeTripleCache.fallback);
        // Storing null for a triple that already holds the fallback leaves one entry, still the
        // fallback.
        cache.store(String.class, Object.class, byte[].class, null);
        assertEquals(1, cache.cache.size());
        assertSame(TypeTripleCache.fallback, cache.cache.get(new ClassTripleKey(String.class, Object.class, byte[].class)));
    }

    @Test
    public void keysAndHolders() {
        LabelIndexKey a = key("x", 1);
        assertEquals(a, key("x", 1));
        assertEquals(a.hashCode(), key("x", 1).hashCode());
        // Keys are equal only when both the label and the index match.
        assertNotEquals(a, key("x", 2));
        assertNotEquals(a, key("y", 1));
        assertThrows(NullPointerException.class, () -> new PreferencesHolder(null));
    }

    /**
     * Builds a key through the no-argument constructor and its public fields.
     */
    private static LabelIndexKey key(String label, int index) {
        LabelIndexKey key = new LabelIndexKey();
        key.label = label;
        key.index = index;
        return key;
    }
}
