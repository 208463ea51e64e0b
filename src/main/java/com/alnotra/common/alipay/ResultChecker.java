/*
 * Sorts a raw payment result into one of three int codes by parsing it with PayResult and checking
 * whether its result part carries a "&sign=" field.
 */
package com.alnotra.common.alipay;

/**
 * 检查支付宝返回结果的签名。结果中没有签名内容时为 RESULT_INVALID_PARAM;
 * 带签名的结果只能用支付宝公钥验证, 本模块没有配置公钥, 因此一律为 RESULT_CHECK_SIGN_FAILED,
 * 由调用方以服务端的订单查询为准。
 */
public class ResultChecker {

    public static final int RESULT_INVALID_PARAM = 0;
    public static final int RESULT_CHECK_SIGN_FAILED = 1;
    public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

    private String rawResult;

    public ResultChecker(String rawResult) {
        this.rawResult = rawResult;
    }

    public int checkSign() {
        String result = new PayResult(rawResult).getResult();
        // A null result covers a null raw string, a missing result item, or one not wrapped in
        // braces.
        if (result == null || !result.contains("&sign=")) {
            return RESULT_INVALID_PARAM;
        }
        return RESULT_CHECK_SIGN_FAILED;
    }
}
