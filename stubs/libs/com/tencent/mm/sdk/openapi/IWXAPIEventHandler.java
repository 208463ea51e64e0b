// Stand-in for the old WeChat SDK (libammsdk, package com.tencent.mm.sdk.openapi; not served), a
// sign-in service that is not rebuilt here: WeChat is not installed on this machine, so nothing is
// ever sent to it; its answer comes only as the intent that starts WXEntryActivity.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
