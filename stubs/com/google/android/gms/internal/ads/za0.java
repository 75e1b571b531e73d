// Stand-in for the merged JSON reader: a JSON object's text to a Map, handing on to org.json.
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class za0 {
    public final int kind;

    public za0(int kind) {
        this.kind = kind;
    }

    public <T> T d(Class<T> type, String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.getString(key));
        }
        return type.cast(map);
    }
}
