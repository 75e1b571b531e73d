// Stand-in for Firestore's Function.
package com.google.firebase.firestore.util;

public interface Function {
    Object apply(Object value);
}
