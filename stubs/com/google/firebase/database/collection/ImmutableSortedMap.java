// Stand-in for the realtime database's ImmutableSortedMap: its builder's key translation.
package com.google.firebase.database.collection;

public class ImmutableSortedMap {
    public static class Builder {
        public interface KeyTranslator {
            Object translate(Object key);
        }

        public static Object a(Object key) {
            return key;
        }
    }
}
