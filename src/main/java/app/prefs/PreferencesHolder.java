/*
 * Holds one UserPreferences instance, rejecting null with an exception at construction.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import prefs.UserPreferences;

public final class PreferencesHolder {
    public final UserPreferences preferences;

    public PreferencesHolder(UserPreferences userPreferences) {
        Intrinsics.checkNotNullParameter(userPreferences, "userPreferences");
        preferences = userPreferences;
    }
}
