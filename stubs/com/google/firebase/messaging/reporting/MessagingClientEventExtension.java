// Stand-in for Firebase Messaging's event extension: a message with no fields, so it serializes to no bytes.
package com.google.firebase.messaging.reporting;

public class MessagingClientEventExtension {
    public byte[] toByteArray() {
        return new byte[0];
    }
}
