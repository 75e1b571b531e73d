// Stand-in for Firebase's optional provider, which receives its provider once it is available.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class o_2 {
    public Provider provider;
}
