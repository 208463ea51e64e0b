/*
 * Base customer display: display broadcasts the amount and type as an intent and then passes them
 * to the subclass hook customerDisplay, which drives the actual device. The TYPE constants are the
 * type values that the Sunmi subclass maps to a command byte.
 */
package com.ralsalor.embed.device.customerdisplay;

import android.content.Context;
import android.content.Intent;

import com.ralsalor.embed.device.Device;

public abstract class CustomerDisplay extends Device {

    public static final String TYPE_PRICE = "1";
    public static final String TYPE_TOTAL = "2";
    public static final String TYPE_RECEIVE = "3";
    public static final String TYPE_CHARGE = "4";

    private static final String ACTION_CUSTOMER_DISPLAY = "action.customer.display";
    private static final String VAL_CUSTOMER_DISPLAY_AMOUNT = "amount";
    private static final String ACTION_CUSTOMER_TYPE = "action.customer.type";

    protected Context context;

    public CustomerDisplay(Context context) {
        this.context = context;
    }

    protected abstract void customerDisplay(String amount, String type);

    @Override
    protected void open() {

    }

    @Override
    protected void close() {

    }

    /**
     * The broadcast is sent before the hook runs, so it goes out even when the hook does nothing
     * or fails.
     */
    public void display(String amount, String type) {
        Intent proxyIntent = new Intent(ACTION_CUSTOMER_DISPLAY);
        proxyIntent.putExtra(VAL_CUSTOMER_DISPLAY_AMOUNT, amount);
        proxyIntent.putExtra(ACTION_CUSTOMER_TYPE, type);
        context.sendBroadcast(proxyIntent);
        customerDisplay(amount, type);
    }
}
