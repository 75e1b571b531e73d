// Stand-in for Firestore's field filter.
package com.google.firebase.firestore.core;

public class FieldFilter {
}
