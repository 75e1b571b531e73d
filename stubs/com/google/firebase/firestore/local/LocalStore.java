// Stand-in for Firestore's local store.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.bundle.BundleMetadata;

public class LocalStore {
    public static void g(LocalStore store, BundleMetadata metadata) {
    }

    public static void r(LocalStore store, com.google.protobuf.m_2 streamToken) {
    }
}
