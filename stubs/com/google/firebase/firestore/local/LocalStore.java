// Stand-in for Firestore's local store.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.protobuf.ByteString;

public class LocalStore {
    public static void g(LocalStore store, BundleMetadata metadata) {
    }

    public static void r(LocalStore store, ByteString streamToken) {
    }
}
