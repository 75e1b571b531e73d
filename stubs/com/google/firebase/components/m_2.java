// Stand-in for Firebase's lazy set of providers.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class m_2 {
    public final Set<Provider> providers = new CopyOnWriteArraySet<>();
}
