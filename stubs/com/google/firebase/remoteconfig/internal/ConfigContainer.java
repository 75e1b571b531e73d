// Stand-in for Remote Config's fetched values.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
