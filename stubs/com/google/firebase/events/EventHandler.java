// Stand-in for a Firebase event handler.
package com.google.firebase.events;

public interface EventHandler {
    void handle(Event event);
}
