// Stand-in for a Play services holder of the object a posted runnable works on.
package com.google.android.gms.internal.measurement;

public class q3_2 {
    public final Object C;

    public q3_2(Object C) {
        this.C = C;
    }
}
