// Stand-in for a Remote Config update.
package com.google.firebase.remoteconfig;

public class ConfigUpdate {
}
