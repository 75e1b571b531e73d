// Stands for Firebase's query tag number.
package com.google.firebase.database.core;

public record Tag(long tagNumber) {}
