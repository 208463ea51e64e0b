// Stand-in for the mapleslong MPLog (not served), written from its callers: init(Context) takes the
// app's package name as log tag and logs only in a debuggable build; json(String) logs JSON text
// indented (other text as it is).
package com.mapleslong.utils.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MPLog {

    private static String tag = "MPLog";
    private static boolean enabled;

    public static void init(Context context) {
        tag = context.getPackageName();
        enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void json(String json) {
        if (!enabled || json == null) {
            return;
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // Not JSON after all: logged as it is.
        }
        Log.d(tag, text);
    }
}
