// Stand-in for the ads library's serialized message.
package com.google.android.gms.internal.ads;

public final class e5_2 {
    private final byte[] bytes;

    public e5_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] e() {
        return bytes;
    }
}
