/*
 * Customer display whose device hook is empty, leaving only the base class broadcast.
 */
package com.ralsalor.embed.device.customerdisplay;

import android.content.Context;

public class RalsalorCustomerDisplay extends CustomerDisplay {

    public RalsalorCustomerDisplay(Context context) {
        super(context);
    }

    @Override
    public void customerDisplay(String amount, String type) {
    }
}
