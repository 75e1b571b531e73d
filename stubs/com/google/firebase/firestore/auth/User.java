// Stand-in for a Firestore user.
package com.google.firebase.firestore.auth;

public class User {
}
