// Stand-in for the ads library's hash encoder: a hash as eight big-endian bytes.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class l8_2 {
    public byte[] H0(long hash) {
        return ByteBuffer.allocate(8).putLong(hash).array();
    }
}
