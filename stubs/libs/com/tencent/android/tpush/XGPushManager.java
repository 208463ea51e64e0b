// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush, not served): a push service that
// is not rebuilt, only the members the app's XGPushUtils uses. There is no push cloud here:
// registering answers with a device token made from the package and the account. Messages reach
// the app as the broadcasts that XGPushBaseReceiver handles.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {

    private XGPushManager() {
    }

    /**
     * Registers this device under account; an empty account fails with error code -1.
     */
    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        if (account == null || account.length() == 0) {
            if (callback != null) {
                callback.onFail(null, -1, "account is empty");
            }
            return;
        }
        String token = UUID.nameUUIDFromBytes((context.getPackageName() + "@" + account).getBytes()).toString().replace("-", "");
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }
}
