// Stands for Firebase's child key: the name of one child.
package com.google.firebase.database.snapshot;

public record ChildKey(String name) {}
