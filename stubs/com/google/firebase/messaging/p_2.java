// Stand-in for Firebase Messaging's preference-backed queue: its preferences, key, separator and entries.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class p_2 {
    public final SharedPreferences B;
    public final String C;
    public final String D;
    public final ArrayDeque<String> E = new ArrayDeque<>();

    public p_2(SharedPreferences B, String C, String D) {
        this.B = B;
        this.C = C;
        this.D = D;
    }
}
