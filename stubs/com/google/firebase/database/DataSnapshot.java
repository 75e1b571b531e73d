// Stand-in for a Firebase database snapshot.
package com.google.firebase.database;

public class DataSnapshot {
}
