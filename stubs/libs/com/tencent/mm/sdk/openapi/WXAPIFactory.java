// Stand-in for the old WeChat SDK (libammsdk, package com.tencent.mm.sdk.openapi; not served), a
// sign-in service that is not rebuilt here: WeChat is not installed on this machine, so nothing is
// ever sent to it or received from it.
// WXAPIFactory hands out the IWXAPI handle.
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
                return false;
            }
        };
    }
}
