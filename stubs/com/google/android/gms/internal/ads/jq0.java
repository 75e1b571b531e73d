// Stand-in for an ads internal that holds a semaphore of permits.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Semaphore;

public class jq0 {
    public final Semaphore C;

    public jq0(Semaphore C) {
        this.C = C;
    }
}
