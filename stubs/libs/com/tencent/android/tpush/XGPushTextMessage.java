// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush, not served): a push service that
// is not rebuilt, only the members the app's XGPushUtils uses. A pass-through ("text") message.
package com.tencent.android.tpush;

public class XGPushTextMessage {

    private final String content;

    public XGPushTextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
