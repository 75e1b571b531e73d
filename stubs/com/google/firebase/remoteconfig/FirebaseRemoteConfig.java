// Stand-in for Remote Config: its settings task keeps the settings it is given.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    public FirebaseRemoteConfigSettings settings;

    public static Object a(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        config.settings = settings;
        return null;
    }
}
