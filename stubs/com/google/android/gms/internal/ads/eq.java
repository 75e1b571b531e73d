// Stand-in for the ads library's JSON helper: writes a map's entries as name and value pairs.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class eq {
    public static void e(JsonWriter writer, Map<String, String> map) throws IOException {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            writer.name(entry.getKey()).value(entry.getValue());
        }
    }
}
