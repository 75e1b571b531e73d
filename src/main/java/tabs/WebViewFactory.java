/*
 * Holds what a new tab's web view is built from: the hosting activity, whether the tab is
 * incognito, the user preferences and a logger, all set once in the constructor.
 */
package tabs;

import android.app.Activity;

import browser.Logger;

import prefs.UserPreferences;

/**
 * What a new tab's web view is set up from.
 */
public final class WebViewFactory {
    public final Activity activity;
    public final boolean incognito;
    public final UserPreferences preferences;
    public final Logger logger;

    public WebViewFactory(Activity activity, boolean incognito, UserPreferences preferences, Logger logger) {
        this.activity = activity;
        this.incognito = incognito;
        this.preferences = preferences;
        this.logger = logger;
    }
}
