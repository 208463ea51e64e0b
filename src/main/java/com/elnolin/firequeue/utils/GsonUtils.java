/*
 * Keeps one Gson instance, created at class load, that callers share instead of building their
 * own.
 */
package com.elnolin.firequeue.utils;

import com.google.gson.Gson;

/**
 * 全局共用的Gson实例
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson gson() {
        return GSON;
    }
}
