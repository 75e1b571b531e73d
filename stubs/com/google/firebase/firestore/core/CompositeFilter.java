// Stand-in for Firestore's composite filter: its mapping step hands each field filter on.
package com.google.firebase.firestore.core;

public class CompositeFilter {
    public static Object a(FieldFilter filter) {
        return filter;
    }
}
