// Stand-in for a Firebase messaging intent handler.
package com.google.firebase.messaging;

import android.content.Intent;

public class e_2 {
    public static void a(Intent intent) {
    }
}
