/*
 * Cash drawer that, after the base USB path, broadcasts an "action.opencash" intent through the
 * given Context, which must be non-null for openDrawer to reach that step; getDrawerStatus always
 * returns -1.
 */
package com.ralsalor.embed.device.cashdrawer;

import android.content.Context;
import android.content.Intent;

public class RalsalorCashDrawer extends CashDrawer {

    private Context context;

    private static final String ACTION_USB = "action.usb.print";
    private static final String DATA_TYPE  = "data.type";
    private static final String DATA_POS   = "data.pos";

    public RalsalorCashDrawer(Context context) {
        this.context = context;
    }

    @Override
    public void openDrawer() {
        super.openDrawer();
        /**
         * 发送广播，通知开启钱箱
         */
        Intent intent = new Intent("action.opencash");
        context.sendBroadcast(intent);
    }

    @Override
    public int getDrawerStatus() {
        return -1;
    }
}
