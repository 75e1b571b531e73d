// Stand-in for Firestore's bundle loading progress.
package com.google.firebase.firestore;

public class LoadBundleTaskProgress {
}
