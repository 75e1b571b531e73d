// Stand-in for material's date format watcher: its field, its date format and its invalid-date callback.
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public abstract class h_2 {
    public final TextInputLayout b;
    public final DateFormat C;

    public h_2(TextInputLayout b, DateFormat C) {
        this.b = b;
        this.C = C;
    }

    public abstract void a();
}
