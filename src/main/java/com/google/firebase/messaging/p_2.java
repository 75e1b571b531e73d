package com.google.firebase.messaging;

import android.content.SharedPreferences;

import di.DependencyProvider;

import functions.Fn0;

import java.util.ArrayDeque;

/**
 * One merged class in two roles: a provider of the browser's dialog builder, and messaging's
 * preference-backed queue (its preferences B, key C, separator D and entries E).
 */
public final class p_2 extends DependencyProvider {
    public final SharedPreferences B;
    public final String C;
    public final String D;
    public final ArrayDeque<String> E = new ArrayDeque<>();

    public p_2(Fn0 factory) {
        super(factory);
        B = null;
        C = null;
        D = null;
    }

    public p_2(SharedPreferences B, String C, String D) {
        super(null);
        this.B = B;
        this.C = C;
        this.D = D;
    }
}
