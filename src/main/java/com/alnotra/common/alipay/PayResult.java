/*
 * Parses the raw payment result string into its status and result parts. The constructor splits
 * the string on ';' and keeps only the resultStatus and result items, so memo is dropped. getValue
 * strips the key and braces from each item. Fields stay null when the input is null or an item is
 * missing or malformed.
 */
package com.alnotra.common.alipay;

/**
 * 支付宝支付结果, 原始串格式为 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String item : rawResult.split(";")) {
            // resultStatus must be tested first, because it also starts with "result" and would
            // otherwise be stored as the result.
            if (item.startsWith("resultStatus")) {
                resultStatus = getValue(item, "resultStatus");
            } else if (item.startsWith("result")) {
                result = getValue(item, "result");
            }
        }
    }

    /**
     * 取 key={value} 中花括号内的值
     */
    private String getValue(String content, String key) {
        // Example: item "resultStatus={9000}" with key "resultStatus" gives prefix
        // "resultStatus={", so the substring between the prefix and the final '}' is "9000".
        String prefix = key + "={";
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            return null;
        }
        return content.substring(prefix.length(), content.length() - 1);
    }

    /**
     * 9000 支付成功, 8000 处理中, 其他为失败或取消
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 支付宝返回的订单信息及签名
     */
    public String getResult() {
        return result;
    }
}
