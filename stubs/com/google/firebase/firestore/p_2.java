// Stand-in for Firestore's progress listener registration.
package com.google.firebase.firestore;

public class p_2 {
    public final OnProgressListener b;

    public p_2(OnProgressListener b) {
        this.b = b;
    }
}
