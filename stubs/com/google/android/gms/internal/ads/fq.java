// Stand-in for the ads library's error log, handing on to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class fq {
    public static void zzh(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
