/*
 * Logs a string at debug level inside a framed block. Objects and arrays are re-indented by
 * JSON_INDENT, while other text or invalid JSON is logged as is. The header is added in front, and
 * each line gets a border character, between top and bottom lines drawn by printLine.
 */
package com.elnolin.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class  JsonLog extends BaseLog {

    public static void printJson(String tag, String json, String headString) {

        String message;

        try {
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                message = jsonObject.toString(JSON_INDENT);
            } else if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                message = jsonArray.toString(JSON_INDENT);
            } else {
                message = json;
            }
        } catch (JSONException e) {
            message = json;
        }

        printLine(tag, true);
        message = headString + LINE_SEPARATOR + message;
        String[] lines = message.split(LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "║" + line);
        }
        printLine(tag, false);
    }
}
