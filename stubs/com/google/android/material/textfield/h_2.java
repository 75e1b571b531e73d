// Stand-in for the dropdown menu end icon delegate: its dropdown, icon state and popup flag.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class h_2 {
    public final AutoCompleteTextView h;
    public boolean m;
    public boolean iconChecked;

    public h_2(AutoCompleteTextView h) {
        this.h = h;
    }

    public void t(boolean checked) {
        iconChecked = checked;
    }
}
