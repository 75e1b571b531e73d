// Stand-in for a text field end icon delegate: it keeps whether the icon is shown.
package com.google.android.material.textfield;

public class c_2 {
    public boolean iconShown;

    public void t(boolean show) {
        iconShown = show;
    }
}
