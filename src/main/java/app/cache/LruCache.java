/*
 * Stores three general slots, data, size and maxSize, whose meaning is set by kind and by the
 * constructor that chose it. For kind 0, data is an access-ordered LinkedHashMap of Bitmaps that
 * trimToSize evicts from oldest access first, using sizeOf2 to keep size in step. For kind 5, data
 * is a Context and maxSize caches detectPushService's answer until reset clears it. For kind 8,
 * the constructor parses a sample-size atom and the SampleSizeBox methods read sizes from it. For
 * kind 3, the insets callback resizes a stored View.
 */
package app.cache;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.Wrappers;

import media.Format;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mp4.LeafAtom;
import mp4.SampleSizeBox;

import util.Checks;
import util.ParsableByteArray;
import util.Util;

/**
 * Shared holder whose behaviour depends on {@code kind}: an LRU bitmap cache (0), a window insets
 * listener (3), push service detection (5) and a sample size box (8), among others.
 */
public final class LruCache implements OnApplyWindowInsetsListener, SampleSizeBox {
    /**
     * A maxSize of 0 means detectPushService has no cached answer yet and will compute one.
     */
    public LruCache(Context context) {
        this.kind = 5;
        this.maxSize = 0;
        this.data = context;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                synchronized (this) {
                    // Hits and misses are not tracked, so the rate is always 0.
                    int hitPercent = 0;
                    int accesses = 0 + 0;
                    if (accesses != 0) {
                        hitPercent = (((0 * 100) / accesses) + 0);
                    }
                    // The doubled percent sign prints a literal %, so maxSize 100 formats as
                    // "LruCache[maxSize=100,hits=0,misses=0,hitRate=0%]".
                    return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]", new Object[]{Integer.valueOf(this.maxSize), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(hitPercent)});
                }
            default:
                return super.toString();
        }
    }

    /**
     * Fixed by the constructor and checked by toString to choose between cache stats and the
     * default Object string.
     */
    public final int kind;
    /**
     * Holds, depending on kind, an access-ordered LinkedHashMap (0), a View (3), a Context (5), a
     * byte array (6), the atom's ParsableByteArray (8) or a 256-slot LruCache array.
     */
    public Object data;
    /**
     * Actual size
     */
    public int size = 0;

    /**
     * Maximum size
     */
    public int maxSize;

    /**
     * For kind 8, this is the fixed sample size, or -1 when each sample lists its own size.
     */
    @Override
    public int getFixedSampleSize() {
        return this.size;
    }

    /**
     * For kind 8, maxSize holds the sample count read from the atom.
     */
    @Override
    public int getSampleCount() {
        return this.maxSize;
    }

    @Override
    public int readNextSampleSize() {
        // When size is -1, each call reads the next 32-bit entry and advances the shared array
        // position, so calls must run once per sample in order. Otherwise it returns the fixed
        // size without reading.
        return this.size == -1 ? ((ParsableByteArray) this.data).readUnsignedIntToInt() : this.size;
    }

    /**
     * Stores all four values as given, with no checks on kind or sizes.
     */
    public LruCache(Object data, int size, int maxSize, int kind) {
        this.kind = kind;
        this.size = size;
        this.maxSize = maxSize;
        this.data = data;
    }

    public LruCache(int maxSize) {
        this.kind = 0;
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        } else {
            this.maxSize = maxSize;
            // The true flag makes iteration follow access order, so the first entry is the least
            // recently used one, which trimToSize evicts first.
            this.data = new LinkedHashMap(0, 0.75f, true);
        }
    }

    public final void reset() {
        // Clears both counters but leaves data alone. For kind 5, this drops the cached result so
        // the next detectPushService call checks again.
        this.size = 0;
        this.maxSize = 0;
    }


    public LruCache(byte[] bytes, int size, int maxSize) {
        this.kind = 6;
        this.data = bytes;
        this.size = size;
        this.maxSize = maxSize;
    }

    /**
     * Evicts least recently used entries until the total size is at most {@code maxSize}.
     *
     * @param maxSize largest total size to keep
     */
    public final void trimToSize(int maxSize) {
        // Each pass evicts at most one entry under the lock and then checks again, so the lock is
        // released between evictions.
        while (true) {
            Object key;
            Object value;

            synchronized (this) {
                // A negative total, or a nonzero total with an empty map, means the sizes
                // subtracted here no longer match what the total holds.
                if (this.size < 0 || (((LinkedHashMap) this.data).isEmpty() && this.size != 0)) {
                    throw new IllegalStateException(LruCache.class.getName() + ".sizeOf() is reporting inconsistent results!");
                }
                if (this.size <= maxSize || ((LinkedHashMap) this.data).isEmpty()) {
                    return;
                }
                Map.Entry entry = (Map.Entry) ((LinkedHashMap) this.data).entrySet().iterator().next();
                key = entry.getKey();
                value = entry.getValue();
                ((LinkedHashMap) this.data).remove(key);
                // Subtracts sizeOf2 for the evicted entry; for example, a bitmap with 400 row
                // bytes and height 100 removes 40000.
                this.size -= sizeOf2(key, value);
            }

        }
    }

    public static int sizeOf2(Object key, Object value) {
        String string = (String) key;
        Bitmap bitmap = (Bitmap) value;
        // The key must be a String and the value a Bitmap, or the casts throw. The size is row
        // bytes times height, and a negative product is rejected.
        int size = bitmap.getRowBytes() * bitmap.getHeight();
        if (size >= 0) {
            return size;
        }
        throw new IllegalStateException("Negative size: " + key + "=" + value);
    }

    public LruCache(int kind, byte marker) {
        this.kind = kind;
        // The marker argument is never read. Kind 9 leaves data null and both counters 0, while
        // every other kind allocates an empty 256-slot LruCache array.
        switch (kind) {
            case 2:
                this.data = new LruCache[256];
                this.size = 0;
                this.maxSize = 0;
                return;
            case 9:
                return;
            default:
                this.data = new LruCache[256];
                this.size = 0;
                this.maxSize = 0;
                return;
        }
    }

    public LruCache(LeafAtom leafAtom, Format format) {
        this.kind = 8;
        ParsableByteArray atomData = leafAtom.data;
        this.data = atomData;
        // Skip the full atom header.
        atomData.setPosition(12);
        // The first field after the header is the fixed sample size, where 0 means per-sample
        // sizes follow.
        int fixedSize = atomData.readUnsignedIntToInt();
        // For raw audio, a fixed size must be a whole number of PCM frames. With a 4-byte frame, a
        // size of 6, or 0, is warned about and replaced by 4.
        if ("audio/raw".equals(format.sampleMimeType)) {
            int frameSize = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount);
            if (fixedSize == 0 || fixedSize % frameSize != 0) {
                Checks.warn();
                fixedSize = frameSize;
            }
        }
        // A 0 becomes the -1 marker that readNextSampleSize uses to read sizes one by one.
        this.size = fixedSize == 0 ? -1 : fixedSize;
        this.maxSize = atomData.readUnsignedIntToInt();
    }


    /**
     * A nonzero maxSize is a cached result and is returned straight away. Results 1 and 2 are
     * cached, but 0 is not, so a denied permission is checked again on the next call.
     */
    public synchronized int detectPushService() {
        if (this.maxSize != 0) {
            return this.maxSize;
        }
        PackageManager packageManager = ((Context) this.data).getPackageManager();
        if (Wrappers.packageManager((Context) this.data).checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == PackageManager.PERMISSION_DENIED) {
            Log.e("Metadata", "Google Play services missing or without correct permission.");
            return 0;
        }
        boolean atLeastO = PlatformVersion.isAtLeastO();
        int result = 2;
        // Below O, a Play services service that handles the REGISTER intent gives 1.
        if (!atLeastO) {
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
            intent.setPackage("com.google.android.gms");
            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
            if (queryIntentServices != null && queryIntentServices.size() > 0) {
                this.maxSize = 1;
                return 1;
            }
        }
        // On any version, a Play services receiver for TOKEN_REQUEST gives 2.
        Intent intent2 = new Intent("com.google.iid.TOKEN_REQUEST");
        intent2.setPackage("com.google.android.gms");
        List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent2, 0);
        if (queryBroadcastReceivers != null && queryBroadcastReceivers.size() > 0) {
            this.maxSize = 2;
            return 2;
        }
        // If neither query matched, the answer depends only on the platform version: 2 from O
        // onward, 1 before.
        if (PlatformVersion.isAtLeastO()) {
            this.maxSize = 2;
        } else {
            this.maxSize = 1;
            result = 1;
        }
        return result;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The stored view is changed, not the view argument. With stored height 56, stored top
        // padding 0 and a top inset of 24, the height becomes 80 and the top padding 24. A
        // negative stored height leaves the layout height alone.
        int topInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        View target = (View) this.data;
        int height = this.size;
        if (height >= 0) {
            target.getLayoutParams().height = height + topInset;
            target.setLayoutParams(target.getLayoutParams());
        }
        target.setPadding(target.getPaddingLeft(), this.maxSize + topInset, target.getPaddingRight(), target.getPaddingBottom());
        return windowInsets;
    }

    /**
     * Keeps the view's base height in size and its base top padding in maxSize, so each insets
     * pass adds the inset to these stored values instead of piling onto earlier results.
     */
    public LruCache(View view, int height, int paddingTop) {
        this.kind = 3;
        this.size = height;
        this.data = view;
        this.maxSize = paddingTop;
    }

    public LruCache(int size, int maxSize, int kind) {
        this.kind = kind;
        // Both branches do the same work. They keep the low three bits of maxSize and map 0 to 8,
        // so maxSize ends between 1 and 8; for example, 13 gives 5 and 16 gives 8.
        switch (kind) {
            case 2:
                this.data = null;
                this.size = size;
                int lowBits = maxSize & 7;
                if (lowBits == 0) {
                    lowBits = 8;
                }
                this.maxSize = lowBits;
                return;
            default:
                this.data = null;
                this.size = size;
                int maskedBits = maxSize & 7;
                if (maskedBits == 0) {
                    maskedBits = 8;
                }
                this.maxSize = maskedBits;
                return;
        }
    }
}
