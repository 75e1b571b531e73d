// Stand-in for Firebase's Deferred: a provider that arrives later, handed to its handler.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
