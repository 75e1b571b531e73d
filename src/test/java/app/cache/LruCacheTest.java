/*
 * Tests LruCache, whose constructors set it up for unrelated roles: a size-bounded cache trimmed
 * in least-recently-used order, a push service detector, a reader of stsz sample sizes, and a
 * window insets listener. The cache tests fill the backing LinkedHashMap directly and raise size
 * by hand, so trimming is checked apart from any put. The stsz helper writes the atom bytes the
 * reader then parses.
 */
package app.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import media.Format;
import mp4.LeafAtom;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import util.ParsableByteArray;

@RunWith(RobolectricTestRunner.class)
public class LruCacheTest {
    @Test
    public void bitmapCacheEvictsLeastRecentlyUsed() {
        LruCache cache = new LruCache(1000);
        LinkedHashMap<Object, Object> map = (LinkedHashMap) cache.data;
        for (String key : new String[]{"a", "b", "c"}) {
            Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888); // 40 row bytes x 10 rows
            map.put(key, bitmap);
            // Each 10 by 10 ARGB bitmap counts 400 bytes, so three entries total 1200, over the
            // 1000 limit.
            cache.size += LruCache.sizeOf2(key, bitmap);
        }
        // Reading a moves it to the most recent end of the access order, leaving b as least
        // recently used.
        map.get("a");
        cache.trimToSize(cache.maxSize);
        // Only b was evicted: 1200 minus 400 leaves 800, the first total at or under 1000.
        assertEquals("[c, a]", map.keySet().toString());
        assertEquals(800, cache.size);
        assertTrue(cache.toString().contains("maxSize=1000"));
        // A maximum size of zero is refused in the constructor.
        assertThrows(IllegalArgumentException.class, () -> new LruCache(0));
    }

    @Test
    public void trimRejectsInconsistentSizes() {
        // A negative size, or a positive size with an empty map, means the recorded size disagrees
        // with the contents, and trimming throws.
        for (int size : new int[]{-1, 5}) {
            LruCache cache = new LruCache(10);
            cache.size = size;
            assertThrows(IllegalStateException.class, () -> cache.trimToSize(10));
        }
    }

    @Test
    public void pushServiceRefusalIsRetriedAndResultCached() {
        Context context = RuntimeEnvironment.getApplication();
        LruCache detector = new LruCache(context);
        // With no push service package installed the result is 0.
        assertEquals(0, detector.detectPushService());
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(context.getPackageManager()).installPackage(gms);
        assertEquals(2, detector.detectPushService()); // O and later, no receiver
        shadowOf(context.getPackageManager()).removePackage(gms.packageName);
        // The earlier 0 was not kept, since the second call found the package; the 2 is kept even
        // after the package is removed.
        assertEquals(2, detector.detectPushService());
    }

    static LruCache stsz(String mime, int fixed, int... sizes) {
        // Box layout: 4-byte total size, the stsz type, 4 bytes of version and flags, then the
        // fixed sample size and the sample count, then one 4-byte size per sample; with no sizes
        // the count is written as 3 anyway.
        ByteBuffer buffer = ByteBuffer.allocate(20 + 4 * sizes.length).putInt(20 + 4 * sizes.length).put("stsz".getBytes()).putInt(0);
        buffer.putInt(fixed).putInt(sizes.length == 0 ? 3 : sizes.length);
        for (int size : sizes) buffer.putInt(size);
        LeafAtom atom = new LeafAtom();
        atom.data = new ParsableByteArray(buffer.array());
        Format format = new Format();
        format.sampleMimeType = mime;
        // 16-bit stereo makes each PCM frame 4 bytes, the unit the raw audio case checks the fixed
        // size against.
        format.pcmEncoding = AudioFormat.ENCODING_PCM_16BIT;
        format.channelCount = 2;
        return new LruCache(atom, format);
    }

    @Test
    public void sampleSizesReadInOrder() {
        LruCache varied = stsz("video/avc", 0, 300, 20, 7);
        assertEquals(3, varied.getSampleCount());
        assertEquals(300, varied.readNextSampleSize());
        assertEquals(20, varied.readNextSampleSize());
        assertEquals(7, varied.readNextSampleSize());
        // A fixed size of 0 makes the reader take per-sample entries in order; a nonzero fixed
        // size is returned for each sample with no table.
        LruCache fixed = stsz("video/avc", 512);
        assertEquals(512, fixed.readNextSampleSize());
    }

    @Test
    public void rawAudioFixedSizeIsWholePcmFrames() {
        // 16-bit stereo: 4-byte frames. {fixed size, kept size}
        int[][] rows = {{4096, 4096}, {4098, 4}, {0, 4}};
        for (int[] row : rows) {
            // 4096 is a whole number of 4-byte frames and is kept; 4098 is not and 0 is empty, so
            // both are replaced by one frame of 4.
            assertEquals(row[1], stsz("audio/raw", row[0]).getFixedSampleSize());
        }
    }

    @Test
    public void insetsExtendHeightAndTopPadding() {
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), android.graphics.Insets.of(0, 24, 0, 0)).build());
        // {height, layout height after}
        int[][] rows = {{100, 124}, {-1, 50}};
        for (int[] row : rows) {
            View view = new View(RuntimeEnvironment.getApplication());
            view.setLayoutParams(new ViewGroup.LayoutParams(10, 50));
            // Built with the height and an extra padding of 16: a positive height grows by the
            // 24-pixel top inset, 100 to 124, while -1 leaves the 50 set above; top padding
            // becomes 24 plus 16 in both rows.
            assertSame(insets, new LruCache(view, row[0], 16).onApplyWindowInsets(view, insets));
            assertEquals(row[1], view.getLayoutParams().height);
            assertEquals(40, view.getPaddingTop());
        }
    }
}
