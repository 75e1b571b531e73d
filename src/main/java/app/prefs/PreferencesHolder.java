package app.prefs;

import checks.NullChecks;

import prefs.UserPreferences;

public final class PreferencesHolder {
    public final UserPreferences preferences;

    /**
     * Throws on null, so preferences is never null.
     */
    public PreferencesHolder(UserPreferences userPreferences) {
        NullChecks.checkParameterNotNull(userPreferences, "userPreferences");
        preferences = userPreferences;
    }
}
