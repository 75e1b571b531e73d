// Stand-in for Firebase's common registrar: the app facts its version extractors read from a Context.
package com.google.firebase;

import android.content.Context;

public class FirebaseCommonRegistrar {
    /**
     * A missing installer gives null here; Firebase's extractor gives an empty string.
     */
    public static String a(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static String b(Context context) {
        return String.valueOf(context.getApplicationInfo().minSdkVersion);
    }

    public static String c(Context context) {
        return String.valueOf(context.getApplicationInfo().targetSdkVersion);
    }

    public static String d(Context context) {
        return context.getPackageName();
    }
}
