// Stand-in for the Firestore source a reference runnable is built with.
package com.google.firebase.firestore.remote;

public class i_2 {
}
