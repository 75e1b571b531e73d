// Stand-in for a Firebase event.
package com.google.firebase.events;

public class Event {
}
