package platform;

import android.os.Build;

/**
 * Whether a web view can keep incognito data apart (Android 9 and later).
 */
public final class Results {
    public static boolean isEnabled() {
        // Depends only on the device's platform version, so the result never changes while
        // running.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
