// Stand-in for the ads library's HPKE constants (RFC 9180 labels and DHKEM ids).
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;

public final class zs0 {
    public static final byte[] m = "KEM".getBytes(StandardCharsets.UTF_8);
    public static final byte[] o = "HPKE-v1".getBytes(StandardCharsets.UTF_8);
    // DHKEM over P-256, P-384 and P-521.
    public static final byte[] c = {0, 0x10};
    public static final byte[] d = {0, 0x11};
    public static final byte[] e = {0, 0x12};

    // The value as a big-endian number of the given byte count.
    public static byte[] b(int length, int value) {
        byte[] out = new byte[length];
        for (int i = length - 1; i >= 0; i--, value >>>= 8) {
            out[i] = (byte) value;
        }
        return out;
    }
}
