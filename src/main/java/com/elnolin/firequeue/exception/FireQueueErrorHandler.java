/*
 * Turns a failed request's error code and message into a reaction for the user. The code is looked
 * up in ErrorCodeMap and logged, a first switch maps it to an int category, and a second switch
 * acts on that category. The reaction is one of three: clear the session and open login, show a
 * toast, or, when both a status layout and a reload listener are supplied, set the layout to an
 * error state and post a HideRightTakeTicket event. Any throwable is printed only after the
 * reaction has run.
 */
package com.elnolin.firequeue.exception;

import android.text.TextUtils;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.log.L;

import org.greenrobot.eventbus.EventBus;

public class FireQueueErrorHandler {

    /**
     * With no status layout or reload listener, only login redirects and toasts happen; no layout
     * state changes and no event is posted.
     */
    public static void handleError(String code, String errorMessage, Throwable throwable) {
        handleError(code, errorMessage, throwable, null, null);
    }

    public static void handleError(String code, String errorMessage, Throwable throwable, MPStatusLayout statusLayout, MPStatusLayout.onReloadListener onReloadListener) {
        // The localized R.string.none text is passed as the fallback for the code, and an empty
        // string as the fallback for the message.
        String errorCodeError = ConvertUtils.toString(code, ContextUtils.getContext().getString(R.string.none));
        String errorMessageError = ConvertUtils.toString(errorMessage, "");
        RespCode respCode = ErrorCodeMap.getRespCode(errorCodeError);
        // Starts as the raw code so that codes without a map entry still reach the switch. Only a
        // mapped code loses its ERR_SSO marker: "ERR_SSO20002" becomes "20002" through getCode(),
        // while "ERR_SSOERR_CA0059" has no entry, stays unchanged and falls to the default branch.
        String errorCode = errorCodeError;

        if (respCode != null) {
            errorCode = respCode.getCode();
            // an empty mapped message keeps the caller's message
            if (!TextUtils.isEmpty(respCode.getErrormsg())) {
                errorMessageError = respCode.getErrormsg();
            }
        }
        // Logs both the raw and the resolved code together with the final message.
        String currentCachedCardReqMsg = "请求失败，网络请求解析前错误码:" + errorCodeError + "解析后返回错误码：" + errorCode + "\n错误消息返回：" + errorMessageError;
        L.e("Network", currentCachedCardReqMsg);
        // A new code needs a number in the first switch and a branch in the second; a number with
        // no branch falls to the default reaction.
        int errorCodeValue = -1;
        switch (errorCode) {
            case ErrorCode.AUTH_EXPIRE:
                errorCodeValue = 0;
                break;
            case ErrorCode.AUTH_FAIL:
                errorCodeValue = 1;
                break;
            case ErrorCode.VERIFY_TOKEN_KICK:
                errorCodeValue = 2;
                break;
            case ErrorCode.VERIFY_ST_EXPIRE:
                errorCodeValue = 3;
                break;
            case ErrorCode.VERIFY_ST_ERROR:
                errorCodeValue = 4;
                break;
            case ErrorCode.VERIFY_TOKEN_ERROR:
                errorCodeValue = 5;
                break;
            case ErrorCode.CREATE_TOKEN_ERROR:
                errorCodeValue = 6;
                break;
            case ErrorCode.ERROR_TIMEOUT:
                errorCodeValue = 7;
                break;
            case ErrorCode.TIME_OUT:
                errorCodeValue = 8;
                break;
            case ErrorCode.ERROR_UNKNOWHOST:
                errorCodeValue = 9;
                break;
            case ErrorCode.ERROR_NETWORK_CONNECT_FAIL:
                errorCodeValue = 10;
                break;
            case ErrorCode.MEMBER_NOT_BIND_SHOP:
                errorCodeValue = 11;
                break;
            case ErrorCode.MEMBER_NOT_ENTITYID:
                errorCodeValue = 12;
                break;
            case ErrorCode.ERR_CA0111:
                errorCodeValue = 13;
                break;
            case ErrorCode.ERR_CA0112:
                errorCodeValue = 14;
                break;
            case ErrorCode.VERIFY_SESSIONID_EMPTY:
                errorCodeValue = 15;
                break;
            case ErrorCode.ERROR_HTTP:
                errorCodeValue = 16;
                break;
            case ErrorCode.REQ_ERROR:
                errorCodeValue = 17;
                break;
            case ErrorCode.ERROR_LOCAL:
                errorCodeValue = 18;
                break;
            case ErrorCode.ERR_CA0059:
                errorCodeValue = 19;
                break;
            case ErrorCode.ERR_1000:
                errorCodeValue = 20;
                break;
            case ErrorCode.ERR_CA0118:
                errorCodeValue = 21;
                break;
            case ErrorCode.ERR_CA0119:
                errorCodeValue = 22;
                break;
            default:
                errorCodeValue = -1;
                break;

        }

        switch (errorCodeValue) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Categories 0 to 6 log out with one fixed localized message and ignore the server
                // text.
                FireQueueApplication.getInstance().clearAndJumpToLogin(ContextUtils.getContext().getString(R.string.ralsalor_login_again_error));
                break;
            case 7:
            case 8:
                // Layout and event are touched only when both the layout and its listener are
                // non-null; status 3 is used for the timeout, unknown host and connect failure
                // cases, and status 2 for the rest.
                if (statusLayout != null && onReloadListener != null) {
                    statusLayout.setStatus(3, onReloadListener);
                    EventBus.getDefault().post(new QueueEvents.HideRightTakeTicket());
                }
                ToastUtils.showShortToastSafe(R.string.server_connect_timeout);
                break;
            case 9:
                if (statusLayout != null && onReloadListener != null) {
                    statusLayout.setStatus(3, onReloadListener);
                    EventBus.getDefault().post(new QueueEvents.HideRightTakeTicket());
                }
                ToastUtils.showShortToastSafe(R.string.unknown_host_address_error);
                break;
            case 10:
                if (statusLayout != null && onReloadListener != null) {
                    statusLayout.setStatus(3, onReloadListener);
                    EventBus.getDefault().post(new QueueEvents.HideRightTakeTicket());
                }
                ToastUtils.showShortToastSafe(R.string.check_network);
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Categories 11 to 15 log out with the resolved message, which is the mapped
                // resource text when the code has an entry.
                FireQueueApplication.getInstance().clearAndJumpToLogin(errorMessageError);
                break;
            // Category 16 has no break, so after its toast it also runs category 17's status 2
            // update.
            case 16:
                ToastUtils.showShortToastSafe(R.string.request_server_is_abnormal);
            case 17:
                if (statusLayout != null && onReloadListener != null) {
                    statusLayout.setStatus(2, onReloadListener);
                    EventBus.getDefault().post(new QueueEvents.HideRightTakeTicket());
                }
                break;
            case 18:
                // LOCAL_ERROR maps to an empty message, so this shows the caller's message and
                // skips the toast when that message is empty too.
                if (!TextUtils.isEmpty(errorMessageError)) {
                    ToastUtils.showShortToastSafe(errorMessageError);
                }
                if (statusLayout != null && onReloadListener != null) {
                    statusLayout.setStatus(2, onReloadListener);
                    EventBus.getDefault().post(new QueueEvents.HideRightTakeTicket());
                }
                break;
            case 19:
            case 20:
                // A fixed account message replaces any server text for ERR_CA0059 and 1000.
                ToastUtils.showShortToastSafe(R.string.account_number_error);
                if (statusLayout != null && onReloadListener != null) {
                    statusLayout.setStatus(2, onReloadListener);
                    EventBus.getDefault().post(new QueueEvents.HideRightTakeTicket());
                }
                break;
            case 21:
                // Categories 21 and 22 only show a toast and leave the status layout as it was.
                ToastUtils.showShortToastSafe(R.string.shopname_name_password_is_not_null);
                break;
            case 22:
                ToastUtils.showShortToastSafe(R.string.picture_format_can_only_png);
                break;
            default:
                // Unlisted codes show the resolved message, which for an unmapped code is the
                // caller's message.
                ToastUtils.showShortToastSafe(errorMessageError);
                if (statusLayout != null && onReloadListener != null) {
                    statusLayout.setStatus(2, onReloadListener);
                    EventBus.getDefault().post(new QueueEvents.HideRightTakeTicket());
                }
                break;
        }
        // The throwable is optional and is printed only after the UI reaction.
        if (null != throwable) {
            throwable.printStackTrace();
        }
    }
}
