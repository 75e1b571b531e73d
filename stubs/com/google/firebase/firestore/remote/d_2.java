// Stand-in for Firestore's stream: when it opens it tells the listener it holds.
package com.google.firebase.firestore.remote;

public class d_2 {
    public final Runnable onOpen;

    public d_2(Runnable onOpen) {
        this.onOpen = onOpen;
    }

    public static void _access$200(d_2 stream) {
        stream.onOpen.run();
    }
}
