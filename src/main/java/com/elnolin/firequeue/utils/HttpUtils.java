package com.elnolin.firequeue.utils;

/**
 * Imported by ApiManager, which builds its OkHttpClient itself; no member of this class is used.
 */
public class HttpUtils {

    private HttpUtils() {
    }
}
