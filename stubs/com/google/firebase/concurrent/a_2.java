// Stand-in for Firebase's thread factory settings: the thread priority and StrictMode policy.
package com.google.firebase.concurrent;

import android.os.StrictMode;

public class a_2 {
    public final int C;
    public final StrictMode.ThreadPolicy D;

    public a_2(int C, StrictMode.ThreadPolicy D) {
        this.C = C;
        this.D = D;
    }
}
