package prefs;

/**
 * The user's browser preferences; the browser settings fill it.
 */
public final class UserPreferences {
}
