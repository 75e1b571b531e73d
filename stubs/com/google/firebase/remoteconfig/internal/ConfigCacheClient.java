// Stand-in for Remote Config's cache: its write task keeps the container it is given.
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {
    public ConfigContainer stored;

    public static Object b(ConfigCacheClient client, ConfigContainer container) {
        client.stored = container;
        return null;
    }
}
