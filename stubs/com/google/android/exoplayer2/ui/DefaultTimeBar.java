// Stand-in for the player's time bar: it tracks whether the user is scrubbing.
package com.google.android.exoplayer2.ui;

public class DefaultTimeBar {
    public static int s0;
    public boolean scrubbing;

    public void f(boolean canceled) {
        scrubbing = false;
    }
}
