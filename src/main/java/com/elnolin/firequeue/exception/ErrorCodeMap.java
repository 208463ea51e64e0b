/*
 * Builds a static table from error code strings to RespCode pairs once, at class initialisation,
 * with messages taken from Android string resources, and looks codes up after dropping an optional
 * ERR_SSO marker. Every message is read through ContextUtils.getContext() while the class loads,
 * so that context must be available before this class is first touched. The texts are then fixed
 * in final fields for the life of the process. FireQueueErrorHandler uses the lookup result to
 * pick the final code and message.
 */
package com.elnolin.firequeue.exception;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.utils.ContextUtils;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodeMap {
    /**
     * Keys are exact, case-sensitive code strings; this class fills the map only in the static
     * block below and never changes it afterwards.
     */
    private static final Map<String, RespCode> errorCodeMap = new HashMap<>();

    /**
     * The code given to each RespCode must equal the literal key used for it in the static block,
     * because the handler replaces the raw code with getCode() of the looked-up value.
     */
    private static final RespCode REQ_ERROR = new RespCode("20001", ContextUtils.getContext().getString(R.string.req_error));
    private static final RespCode AUTH_FAIL = new RespCode("20002", ContextUtils.getContext().getString(R.string.auth_fail));
    private static final RespCode AUTH_EXPIRE = new RespCode("20003", ContextUtils.getContext().getString(R.string.auth_expire));
    private static final RespCode VERIFY_ST_EXPIRE = new RespCode("20005", ContextUtils.getContext().getString(R.string.verify_st_expire));
    private static final RespCode VERIFY_ST_ERROR = new RespCode("20006", ContextUtils.getContext().getString(R.string.verify_st_error));
    private static final RespCode CREATE_ST_ERROR = new RespCode("20007", ContextUtils.getContext().getString(R.string.create_sterror));
    private static final RespCode VERIFY_TOKEN_ERROR = new RespCode("20008", ContextUtils.getContext().getString(R.string.verify_token_error));
    private static final RespCode VERIFY_TOKEN_EXPIRE = new RespCode("20009", ContextUtils.getContext().getString(R.string.verify_token_expire));
    private static final RespCode CREATE_TOKEN_ERROR = new RespCode("20010", ContextUtils.getContext().getString(R.string.create_token_error));
    private static final RespCode LOGOUT_ERROR = new RespCode("20011", ContextUtils.getContext().getString(R.string.logout_error));
    private static final RespCode VERIFY_APPKEY_ERROR = new RespCode("20012", ContextUtils.getContext().getString(R.string.verify_appkey_error));
    private static final RespCode VERIFY_SESSIONID_EMPTY = new RespCode("20013", ContextUtils.getContext().getString(R.string.verify_sessionid_empty));
    private static final RespCode VERIFY_TOKEN_KICK = new RespCode("20014", ContextUtils.getContext().getString(R.string.verify_token_kick));
    private static final RespCode MEMBER_NOT_BIND_SHOP = new RespCode("1000001", ContextUtils.getContext().getString(R.string.member_not_bind_shop));
    private static final RespCode MEMBER_NOT_ENTITYID = new RespCode("1000002", ContextUtils.getContext().getString(R.string.member_not_entity));
    private static final RespCode ERR_CA0111 = new RespCode("ERR_CA0111", ContextUtils.getContext().getString(R.string.err_ca0111));//账号密码错误
    private static final RespCode CALLING_1001 = new RespCode("CALLING_1001", ContextUtils.getContext().getString(R.string.calling_1001));
    private static final RespCode ERR_LE9999 = new RespCode("ERR_LE9999", ContextUtils.getContext().getString(R.string.err_le999));
    private static final RespCode ERR_CA0112 = new RespCode("ERR_CA0112", ContextUtils.getContext().getString(R.string.err_ca0112));
    private static final RespCode ERROR_TIMEOUT = new RespCode("TIMEOUT", ContextUtils.getContext().getString(R.string.error_timeout));
    private static final RespCode ERROR_NETWORK_CONNECT_FAIL = new RespCode("CONNECT_FAIL", ContextUtils.getContext().getString(R.string.error_network_connect_fail));//网络错误
    private static final RespCode ERROR_UNKNOWHOST = new RespCode("UNKNOWHOST", ContextUtils.getContext().getString(R.string.error_unknowhost));
    /**
     * The handler treats an empty mapped message as absent and keeps the caller's text, which is
     * how the caller's message for LOCAL_ERROR gets through.
     */
    private static final RespCode ERROR_LOCAL = new RespCode("LOCAL_ERROR", "");//状态码，错误信信息为后台返回错误msg
    /**
     * Static fields initialise in textual order, so all of these constants must stay above the
     * static block that inserts them.
     */
    private static final RespCode ERROR_HTTP = new RespCode("HTTP_ERROR", ContextUtils.getContext().getString(R.string.error_http));

    static {
        //公共的错误
        errorCodeMap.put("20001", REQ_ERROR);
        // Not every ErrorCode value is mapped: ERR_CA0059, ERR_CA0118, ERR_CA0119, 1000 and
        // ERR_LE0055, among others, return null from getRespCode and reach the handler unchanged.
        errorCodeMap.put("20002", AUTH_FAIL);
        errorCodeMap.put("20003", AUTH_EXPIRE);
        errorCodeMap.put("20005", VERIFY_ST_EXPIRE);
        errorCodeMap.put("20006", VERIFY_ST_ERROR);
        errorCodeMap.put("20007", CREATE_ST_ERROR);
        errorCodeMap.put("20008", VERIFY_TOKEN_ERROR);
        errorCodeMap.put("20009", VERIFY_TOKEN_EXPIRE);
        errorCodeMap.put("20010", CREATE_TOKEN_ERROR);
        errorCodeMap.put("20011", LOGOUT_ERROR);
        errorCodeMap.put("20012", VERIFY_APPKEY_ERROR);
        errorCodeMap.put("20013", VERIFY_SESSIONID_EMPTY);
        errorCodeMap.put("20014", VERIFY_TOKEN_KICK);


        //登录错误码
        errorCodeMap.put("1000001", MEMBER_NOT_BIND_SHOP);
        errorCodeMap.put("1000002", MEMBER_NOT_ENTITYID);
        errorCodeMap.put("ERR_CA0111", ERR_CA0111);
        errorCodeMap.put("ERR_CA0112", ERR_CA0112);
        //叫号错误码
        errorCodeMap.put("CALLING_1001", CALLING_1001);
        errorCodeMap.put("ERR_LE9999", ERR_LE9999);

        //本地报错统一码
        errorCodeMap.put(ERROR_TIMEOUT.getCode(), ERROR_TIMEOUT);
        errorCodeMap.put(ERROR_NETWORK_CONNECT_FAIL.getCode(), ERROR_NETWORK_CONNECT_FAIL);
        errorCodeMap.put(ERROR_UNKNOWHOST.getCode(), ERROR_UNKNOWHOST);
        errorCodeMap.put(ERROR_LOCAL.getCode(), ERROR_LOCAL);
        errorCodeMap.put(ERROR_HTTP.getCode(), ERROR_HTTP);
    }

    /**
     * 获取错误码
     */
    public static RespCode getRespCode(String errorCode) {
        // errorCode must not be null, because indexOf is called on it. The marker may appear
        // anywhere in the string, and everything up to and including its seven characters is
        // dropped, so "ERR_SSO20003" becomes "20003" and "X_ERR_SSO20003" also becomes "20003".
        int idx = errorCode.indexOf("ERR_SSO");
        if (idx != -1) {
            errorCode = errorCode.substring(idx + 7);
        }
        // Returns null for any code not in the table, including a stripped code that has no entry.
        return errorCodeMap.get(errorCode);
    }
}
