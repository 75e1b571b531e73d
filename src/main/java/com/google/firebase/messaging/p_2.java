package com.google.firebase.messaging;

import android.content.SharedPreferences;

import di.DependencyProvider;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function0;

/**
 * One merged class in two roles: a provider of the browser's dialog builder, and messaging's
 * preference-backed queue (its preferences, key, separator and entries).
 */
public final class p_2 extends DependencyProvider {
    public final SharedPreferences preferences;
    public final String queueName;
    public final String separator;
    /**
     * Starts empty in both roles; the queue constructor loads nothing into it.
     */
    public final ArrayDeque<String> entries = new ArrayDeque<>();

    /**
     * Provider role: the queue fields stay null here.
     */
    public p_2(Function0 factory) {
        super(factory);
        preferences = null;
        queueName = null;
        separator = null;
    }

    /**
     * Queue role: the factory is null, so get() must not be called on this object.
     */
    public p_2(SharedPreferences preferences, String queueName, String separator) {
        super(null);
        this.preferences = preferences;
        this.queueName = queueName;
        this.separator = separator;
    }
}
