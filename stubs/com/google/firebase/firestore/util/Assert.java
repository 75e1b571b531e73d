// Stand-in for Firestore's assertions: a failed one throws.
package com.google.firebase.firestore.util;

public final class Assert {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
