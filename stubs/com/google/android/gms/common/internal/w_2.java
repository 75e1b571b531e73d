// Stand-in for Play services' precondition checks.
package com.google.android.gms.common.internal;

import java.util.Objects;

public final class w_2 {
    public static void h(Object value) {
        Objects.requireNonNull(value);
    }
}
