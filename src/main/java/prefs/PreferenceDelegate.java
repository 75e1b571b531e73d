/*
 * Reads one typed preference by key and falls back to the stored default when the key is absent.
 * The owner and property arguments are not used by these reads.
 */
package prefs;

import android.content.SharedPreferences;

import props.Property;

/**
 * A preference field read from the shared preferences under its key, or its default.
 */
public final class PreferenceDelegate {
    public final SharedPreferences preferences;
    public final String key;
    public final Object defaultValue;

    public PreferenceDelegate(SharedPreferences preferences, String key, Object defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object readBoolean(Object owner, Property property) {
        // defaultValue must be a Boolean: another type fails the cast, and a null one fails on
        // unboxing. A key stored with another type makes SharedPreferences throw
        // ClassCastException.
        return preferences.getBoolean(key, (Boolean) defaultValue);
    }

    public Object readInt(Object owner, Property property) {
        return preferences.getInt(key, (Integer) defaultValue);
    }

    public Object readString(Object owner, Property property) {
        return preferences.getString(key, (String) defaultValue);
    }
}
