package com.ralsalor.sdk.sign;

import com.ralsalor.sdk.util.MD5Util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名
 */
public class SignGenerator {

    private SignGenerator() {
    }

    /**
     * 客户端签名：参数按键名排序，跳过 sign 和空值，依次拼接 键+值，末尾加 secret，取 MD5（32位小写）。
     * 例如 {b:"2", a:"1"} 和 secret "s" 对 "a1b2s" 签名。
     */
    public static String client(String secret, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String value = entry.getValue();
            if ("sign".equals(entry.getKey()) || value == null || value.length() == 0) {
                continue;
            }
            sb.append(entry.getKey()).append(value);
        }
        sb.append(secret);
        return MD5Util.encode(sb.toString());
    }
}
