// Stand-in for Firestore's activity scope: it runs the callback it is handed.
package com.google.firebase.firestore.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public class ActivityScope {
    public static void a(FragmentActivity activity, Runnable callback) {
        callback.run();
    }

    public static void b(Activity activity, Runnable callback) {
        callback.run();
    }
}
