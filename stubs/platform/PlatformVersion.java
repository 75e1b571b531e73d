// Stand-in for Play services' PlatformVersion, read from android.os.Build.
package platform;

import android.os.Build;

public final class PlatformVersion {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
