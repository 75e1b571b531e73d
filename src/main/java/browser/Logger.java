/*
 * Writes a debug-level message to Android's log under the given tag.
 */
package browser;

import android.util.Log;

public final class Logger {
    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
