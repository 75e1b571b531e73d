// Stand-in for the ads library's comparator: orders kept shingle hashes ascending.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public final class w81 implements Comparator<m8_2> {
    public w81(int kind) {
    }

    @Override
    public int compare(m8_2 a, m8_2 b) {
        return Long.compare(a.b, b.b);
    }
}
