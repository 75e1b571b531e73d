// Stand-in for Firestore's logger: it hands the formatted message to android.util.Log.
package com.google.firebase.firestore.util;

import android.util.Log;

public final class Logger {
    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
