// Stand-in for Firebase Messaging's bind request: the intent and the completion source it finishes.
package com.google.firebase.messaging;

import android.content.Intent;

import tasks.CompletionSource;

public class c0_2 {
    public final Intent a;
    public final CompletionSource b = new CompletionSource();

    public c0_2(Intent a) {
        this.a = a;
    }
}
