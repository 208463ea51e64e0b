// Stand-in for the Aliyun SLS Android producer SDK (not served; the original is JNI): Log.
// One log entry: its creation time and its key/value contents in insertion order.
package com.aliyun.sls.android.producer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {

    private final long logTime = System.currentTimeMillis() / 1000;
    private final Map<String, String> content = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        content.put(key, value);
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("__time__", logTime);
        for (Map.Entry<String, String> entry : content.entrySet()) {
            json.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return json;
    }
}
