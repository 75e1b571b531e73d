// Stand-in for Firestore's online state.
package com.google.firebase.firestore.core;

public enum OnlineState {
    UNKNOWN, ONLINE, OFFLINE
}
