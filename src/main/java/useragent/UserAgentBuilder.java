package useragent;

import android.app.Application;
import android.webkit.WebSettings;

import prefs.UserPreferences;

/**
 * The user agent a tab sends: the one the user set, else the system's.
 */
public final class UserAgentBuilder {
    public static String build(UserPreferences preferences, Application application) {
        // A stored empty string is returned as it is. Only a missing key falls back to the system
        // agent.
        String userAgent = preferences.preferences.getString("userAgent", null);
        return userAgent != null ? userAgent : WebSettings.getDefaultUserAgent(application);
    }
}
