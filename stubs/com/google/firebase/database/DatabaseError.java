// Stands for Firebase's database error: a server error code and its reason.
package com.google.firebase.database;

public record DatabaseError(String code, String message) {}
