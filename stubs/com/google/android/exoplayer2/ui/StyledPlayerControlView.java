// Stand-in for the player's control view: hiding it makes it gone.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class StyledPlayerControlView extends FrameLayout {
    public static float[] q0;

    public StyledPlayerControlView(Context context) {
        super(context);
    }

    public void g() {
        setVisibility(GONE);
    }
}
