/*
 * Wraps the shared preferences with typed browser settings. Ten fields are PreferenceDelegate
 * instances, each bound to a key and a default and read on demand. Four more flags are read
 * directly by key, with false as their default. Nothing is cached, so each read sees the latest
 * stored value.
 */
package prefs;

import android.content.SharedPreferences;

import java.util.Arrays;

import props.Property;

/**
 * The user's browser preferences; the browser settings fill it.
 */
public final class UserPreferences {
    // The delegated fields' properties, by their place in the class.
    public static final Property[] delegatedProperties = new Property[34];

    static {
        // Fills all 34 slots with fresh Property objects, so an index lookup never gets null.
        Arrays.setAll(delegatedProperties, i -> new Property());
    }

    public final SharedPreferences preferences;
    public final PreferenceDelegate blockImages, javaScript, location, overviewMode, popups, saveFormData, textSize, wideViewport,
            blockThirdPartyCookies, textEncoding;

    public UserPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        // A delegate's default type fixes which read works; these Boolean defaults need
        // readBoolean.
        blockImages = new PreferenceDelegate(preferences, "blockImages", false);
        javaScript = new PreferenceDelegate(preferences, "javaScript", true);
        location = new PreferenceDelegate(preferences, "location", false);
        overviewMode = new PreferenceDelegate(preferences, "overviewMode", true);
        popups = new PreferenceDelegate(preferences, "popups", true);
        saveFormData = new PreferenceDelegate(preferences, "saveFormData", true);
        // 3 is 100%.
        textSize = new PreferenceDelegate(preferences, "textSize", 3);
        wideViewport = new PreferenceDelegate(preferences, "wideViewport", true);
        blockThirdPartyCookies = new PreferenceDelegate(preferences, "blockThirdPartyCookies", false);
        // The default is a String, so this delegate is read with readString; readBoolean would
        // fail the cast.
        textEncoding = new PreferenceDelegate(preferences, "textEncoding", "UTF-8");
    }

    public boolean doNotTrack() {
        // Unlike the delegates, these four flags are always read as booleans and are false when
        // unset.
        return preferences.getBoolean("doNotTrack", false);
    }

    public boolean saveData() {
        return preferences.getBoolean("saveData", false);
    }

    public boolean removeIdentifyingHeaders() {
        return preferences.getBoolean("removeIdentifyingHeaders", false);
    }

    public boolean textReflow() {
        return preferences.getBoolean("textReflow", false);
    }
}
