/*
 * Reads and writes one private SharedPreferences file by string key, choosing the typed accessor
 * from the runtime type of the value. Every write is committed synchronously. A value must be read
 * back with a default of the type it was stored as.
 */
package com.elnolin.firequeue.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写。值的类型由传入的值（put）或默认值（get）决定：String、Integer、Boolean、
 * Float、Long，其他类型按 toString 存成字符串。写入用 commit，切换语言后进程会被结束，写入必须已落盘。
 */
public class SPUtils {

    /**
     * All keys live in this single file, so removeAll wipes every stored setting at once.
     */
    private static final String FILE_NAME = "fire_queue_data";

    private SPUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as text, e.g. a Double 1.5 becomes "1.5" and needs a String
            // default to read back. A null value is passed to putString, which SharedPreferences
            // treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }

    /**
     * 返回与默认值同类型的值，键不存在时返回默认值
     */
    public static Object get(Context context, String key, Object defaultValue) {
        // The default picks the getter: reading with an Integer default a key that was stored as a
        // String throws ClassCastException.
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null or other-typed default reads the key as a String, matching how put stores
        // unrecognised types.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }

    public static void removeAll(Context context) {
        // clear drops every key in the file, and commit waits for the write.
        sp(context).edit().clear().commit();
    }
}
