// Stand-in for the old WeChat SDK (libammsdk, package com.tencent.mm.sdk.openapi; not served), a
// sign-in service that is not rebuilt here: WeChat is not installed on this machine, so nothing is
// ever sent to it; its answer comes only as the intent that starts WXEntryActivity.
// SendAuth carries the sign-in request and its answer.
package com.tencent.mm.sdk.openapi;

public final class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String token;
        public String state;
    }
}
