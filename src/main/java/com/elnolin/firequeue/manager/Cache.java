/*
 * Process-wide static store used to drop repeated push messages: one map keeps, per tag, the set
 * of ids already handled, and the other keeps, per tag, the last arrival time in milliseconds.
 * Callers check contain before recording with cache, and read getValue before overwriting it with
 * setValue. Entries stay until remove or removeContent is called.
 */
package com.elnolin.firequeue.manager;

import com.elnolin.firequeue.utils.EmptyUtils;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public class Cache {
    /**
     * Tag keys for both maps; the numeric ones equal the push message types that
     * MessageReceiverHelper branches on, and the others name its op-time and login cases.
     */
    public static final String MESSAGE_1_TAG = "1";
    public static final String MESSAGE_102_TAG = "102";
    public static final String MESSAGE_103_TAG = "103";
    public static final String MESSAGE_104_TAG = "104";
    public static final String MESSAGE_OPTIME_TAG = "opTime";
    public static final String MESSAGE_LOGIN_TAG = "login";

    /**
     * Per tag, the ids already seen; a tag's set is created by its first cache call and then only
     * grows unless removed.
     */
    static ConcurrentHashMap<String, HashSet<String>> hashMap = new ConcurrentHashMap<>();
    static ConcurrentHashMap<String, Long> cache = new ConcurrentHashMap<>();

    public synchronized static boolean contain(String key, String value) {
        if (EmptyUtils.isNotEmpty(key) && EmptyUtils.isNotEmpty(value)) {
            if (EmptyUtils.isNotEmpty(hashMap.get(key))) {
                if (hashMap.get(key).contains(value)) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    public synchronized static void setValue(String key, Long value) {
        if (EmptyUtils.isNotEmpty(key) && EmptyUtils.isNotEmpty(value)) {
            cache.put(key, value);
        }
    }

    public synchronized static Long getValue(String key) {
        // Returns null both for a blank key and for a key that was never set.
        if (EmptyUtils.isNotEmpty(key) && EmptyUtils.isNotEmpty(cache.get(key))) {
            return cache.get(key);
        }

        return null;
    }

    public synchronized static void cache(String key, String value) {
        if (EmptyUtils.isNotEmpty(key) && EmptyUtils.isNotEmpty(value)) {
            if (!hashMap.containsKey(key)) {
                hashMap.put(key, new HashSet<String>());
            }

            hashMap.get(key).add(value);
        }
    }

    public static void remove(String key) {
        if (EmptyUtils.isNotEmpty(key)) {
            hashMap.remove(key);
        }
    }

    public static void removeContent(String key, String content) {
        if (EmptyUtils.isNotEmpty(key) && EmptyUtils.isNotEmpty(content)) {
            if (EmptyUtils.isNotEmpty(hashMap.get(key))) {
                hashMap.get(key).remove(content);
            }
        }
    }
}
