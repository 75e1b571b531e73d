// Stand-in for the ads library's JSON-writable request part.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface xs0 {
    void a(JsonWriter writer) throws IOException;
}
