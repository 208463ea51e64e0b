// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush, not served): a push service that
// is not rebuilt, only the members the app's XGPushUtils uses. Result callback of an XGPushManager
// operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
