// Stand-in for Remote Config's update listener, which sends each update into the flow.
package com.google.firebase.remoteconfig.ktx;

import com.google.firebase.remoteconfig.ConfigUpdate;

import flows.ConfigListenerRegistration;

public class RemoteConfigKt$configUpdates$1$registration$1 {
    public static void a(ConfigListenerRegistration registration, ConfigUpdate update) {
        registration.channel.offer(update);
    }
}
