// Stand-in for Firebase's LibraryVersionComponent: reads a library version from a Context.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    public interface VersionExtractor {
        String extract(Object context);
    }
}
