/*
 * Null-tolerant wrappers around single Map and List calls that skip the call, or return null, when
 * the collection or key is null, plus a copy of any map into an insertion-ordered map of strings.
 */
package com.alnotra.common;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 集合的空安全操作
 */
public class SafeUtils {

    /**
     * map 或 key 为 null 时不做处理
     */
    public static <K, V> void safelyMapPut(Map<K, V> map, K key, V value) {
        if (map == null || key == null) {
            return;
        }
        // A null value is still stored, unlike in safelyListAdd, which skips null elements.
        map.put(key, value);
    }

    public static <K, V> V safelyMapGet(Map<K, V> map, K key) {
        if (map == null || key == null) {
            return null;
        }
        return map.get(key);
    }

    public static <K, V> void safelyMapPutAll(Map<K, V> map, Map<? extends K, ? extends V> values) {
        if (map == null || values == null) {
            return;
        }
        map.putAll(values);
    }

    public static <T> void safelyListAdd(List<T> list, T value) {
        if (list == null || value == null) {
            return;
        }
        list.add(value);
    }

    /**
     * 按原顺序转成字符串 map; null 键或值的项不转入, null map 得到空 map
     */
    public static Map<String, String> safeChange2StringMap(Map<?, ?> map) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        if (map == null) {
            return result;
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            // Keys and values become text through String.valueOf, so keys with equal text merge,
            // e.g. Integer 1 then String "1" leave one entry holding the later value.
            result.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return result;
    }
}
