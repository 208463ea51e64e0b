package com.alnotra.common.sign;

import java.util.Arrays;
import java.util.Map;

/**
 * 接口请求签名: 参数按 key 排序, 非空的 key、value 依次拼接, 首尾各加密钥后取 MD5。
 * 例如 {b=2, a=1} 与密钥 s 的签名串为 "sa1b2s"。
 */
public class SignGenerator {

    public static String client(String secret, Map<String, String> params) throws SignException {
        if (StringUtil.isEmpty(secret)) {
            throw new SignException("secret is empty");
        }
        StringBuilder query = new StringBuilder(secret);
        if (params != null) {
            String[] keys = params.keySet().toArray(new String[0]);
            Arrays.sort(keys);
            for (String key : keys) {
                String value = params.get(key);
                // 已有的 sign 不参与签名
                if ("sign".equals(key) || StringUtil.isEmpty(key) || value == null || value.length() == 0) {
                    continue;
                }
                query.append(key).append(value);
            }
        }
        query.append(secret);
        return MD5Util.encode(query.toString());
    }
}
