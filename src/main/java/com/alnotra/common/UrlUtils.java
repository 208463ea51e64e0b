/*
 * Builds GET addresses by appending URL-encoded key=value pairs in the map's iteration order, so a
 * LinkedHashMap keeps its insertion order in the query.
 */
package com.alnotra.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 地址参数拼接
 */
public class UrlUtils {

    /**
     * 把参数按 key=value 以 URL 编码追加到地址的查询串中, 例如 ("http://h/m", {a=1}) 得到 "http://h/m?a=1";
     * 地址已带 "?" 时用 "&" 连接, null 值跳过
     */
    public static String formatGetParameter(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            sb.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // URLEncoder writes a space as '+' and other reserved characters as percent escapes,
            // e.g. "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
