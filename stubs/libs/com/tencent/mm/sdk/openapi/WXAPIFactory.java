// Stand-in for the old WeChat SDK (libammsdk, package com.tencent.mm.sdk.openapi; not served), a
// sign-in service that is not rebuilt here: WeChat is not installed on this machine, so nothing is
// ever sent to it; its answer comes only as the intent that starts WXEntryActivity.
// WXAPIFactory hands out the IWXAPI handle. Its handleIntent reads the sign-in answer from the
// intent's extras _wxapi_baseresp_errcode (error code), _wxapi_sendauth_resp_token (the code) and
// _wxapi_sendauth_resp_state (state), and hands it to the handler's onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public void unregisterApp() {
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
                resp.token = intent.getStringExtra("_wxapi_sendauth_resp_token");
                resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
