// Stand-in for the ads library's report client: takes a report's code and payload.
package com.google.android.gms.internal.ads;

public interface yj0 {
    void a(int code, byte[] payload);
}
