// Stand-in for a Firestore document key.
package com.google.firebase.firestore.model;

public class DocumentKey {
}
