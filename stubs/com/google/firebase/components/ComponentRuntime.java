// Stand-in for Firebase's component runtime, which hands late providers to their holders.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class ComponentRuntime {
    public static void b(o_2 optional, Provider provider) {
        optional.provider = provider;
    }

    public static void d(m_2 lazySet, Provider provider) {
        lazySet.providers.add(provider);
    }
}
