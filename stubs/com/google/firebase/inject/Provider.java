// Stand-in for Firebase's injected Provider.
package com.google.firebase.inject;

public interface Provider {
}
