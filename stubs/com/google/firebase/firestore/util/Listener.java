// Stand-in for Firestore's Listener: receives each value.
package com.google.firebase.firestore.util;

public interface Listener {
    void onValue(Object value);
}
