// Stand-in for Firestore's online state tracker: its state, its pending timer, its warning log.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Logger;

public class x_2 {
    public OnlineState a = OnlineState.UNKNOWN;
    public AsyncQueue.DelayedTask c;

    public void a(String reason) {
        Logger.debug("OnlineStateTracker", "%s", reason);
    }

    public void b(OnlineState state) {
        a = state;
    }
}
