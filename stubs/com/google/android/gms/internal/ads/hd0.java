// Stand-in for the ads library's scratch byte buffer.
package com.google.android.gms.internal.ads;

public final class hd0 {
    public final byte[] a;

    public hd0(int size) {
        this.a = new byte[size];
    }
}
