// Stand-in for Firestore bundle metadata.
package com.google.firebase.firestore.bundle;

public class BundleMetadata {
}
