// Stand-in for the ads library's kept shingle hash.
package com.google.android.gms.internal.ads;

public final class m8_2 {
    public final long b;

    public m8_2(long hash) {
        this.b = hash;
    }
}
