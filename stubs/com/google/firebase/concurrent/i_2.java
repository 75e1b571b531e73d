// Stand-in for Firebase's settable future.
package com.google.firebase.concurrent;

import resolvable.SettableFutureBase;

public class i_2 extends SettableFutureBase {
}
