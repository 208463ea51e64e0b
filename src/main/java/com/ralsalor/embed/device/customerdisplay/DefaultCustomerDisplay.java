/*
 * Customer display with an empty device hook, so display only sends the broadcast.
 */
package com.ralsalor.embed.device.customerdisplay;

import android.content.Context;

public class DefaultCustomerDisplay extends CustomerDisplay {

    public DefaultCustomerDisplay(Context context) {
        super(context);
    }

    @Override
    protected void customerDisplay(String amount, String type) {

    }
}
