// Stand-in for the image loader's buffer helper: its shared temporary buffer slot.
package util;

import java.util.concurrent.atomic.AtomicReference;

public final class BufferUtils {
    public static final AtomicReference bufferRef = new AtomicReference();
}
