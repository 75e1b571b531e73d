// Stand-in for material's UTC date helpers.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public class f0_2 {
    // Today's local date at midnight UTC, the way the picker stores days.
    public static Calendar h() {
        Calendar now = Calendar.getInstance();
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.clear();
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }
}
