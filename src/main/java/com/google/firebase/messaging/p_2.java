package com.google.firebase.messaging;

import di.DependencyProvider;
import functions.Fn0;

public final class p_2 extends DependencyProvider {
    public p_2(Fn0 factory) {
        super(factory);
    }
}
