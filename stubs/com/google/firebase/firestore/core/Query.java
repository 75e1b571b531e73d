// Stand-in for a Firestore query.
package com.google.firebase.firestore.core;

public class Query {
}
