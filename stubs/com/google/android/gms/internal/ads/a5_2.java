// Stand-in for the ads library's message builder: builds the message it was given.
package com.google.android.gms.internal.ads;

public final class a5_2 {
    private final e5_2 message;

    public a5_2(e5_2 message) {
        this.message = message;
    }

    public e5_2 c() {
        return message;
    }
}
