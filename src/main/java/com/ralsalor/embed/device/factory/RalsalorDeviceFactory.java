/*
 * Supplies the cash drawer and customer display created in init, and decides on each
 * second-display lookup whether a second display can be offered. getDevice depends on init having
 * stored the context first.
 */
package com.ralsalor.embed.device.factory;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;

import com.ralsalor.embed.device.Device;
import com.ralsalor.embed.device.SupportBrand;
import com.ralsalor.embed.device.cashdrawer.CashDrawer;
import com.ralsalor.embed.device.cashdrawer.RalsalorCashDrawer;
import com.ralsalor.embed.device.customerdisplay.CustomerDisplay;
import com.ralsalor.embed.device.customerdisplay.RalsalorCustomerDisplay;
import com.ralsalor.embed.device.printer.Printer;
import com.ralsalor.embed.device.seconddisplay.DefaultSecondDisplay;
import com.ralsalor.embed.device.seconddisplay.RalsalorSecondDisplay;
import com.ralsalor.embed.device.seconddisplay.SecondDisplay;

@SupportBrand("RYAEH")
public class RalsalorDeviceFactory extends Device.Factory {

    private Context context;
    private CustomerDisplay customerDisplay;
    private CashDrawer cashDrawer;
    private Printer printer;

    @Override
    public void init(Context context) {
        // Kept for createIfAvailable, which runs at lookup time rather than in init.
        this.context = context;
        cashDrawer = new RalsalorCashDrawer(context);
        customerDisplay = new RalsalorCustomerDisplay(context);
    }

    @Override
    public Device getDevice(String deviceType) {
        if ("dfirecash.device.printer".equals(deviceType)) {
            return printer;
        } else if ("dfirecash.device.cashdrawer".equals(deviceType)) {
            return cashDrawer;
        } else if ("dfirecash.device.display".equals(deviceType)) {
            return customerDisplay;
        } else if ("dfirecash.device.seconddisplay".equals(deviceType)) {
            // A new SecondDisplay, or null, is built on every such lookup instead of being cached.
            return createIfAvailable(context);
        }
        return null;
    }


    private SecondDisplay createIfAvailable(Context context) {
        boolean available = false;
        // Display enumeration through DisplayManager is only done from API 17; on older releases
        // the second display counts as unavailable.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            Display[] displays = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
            if (displays != null) {
                if (displays.length >= 2) {
                    available = true;
                }
            }
        }
        if (!available) {
            return null;
        }
        // The dual_screen_mode system setting reads as 0 when absent. With two displays: setting 1
        // gives a RalsalorSecondDisplay; setting 0 on brand RYAEH or rockchip, in any case, gives
        // null; setting 0 on any other brand gives a DefaultSecondDisplay.
        if (Settings.System.getInt(context.getContentResolver(), "dual_screen_mode", 0) == 1) {
            return new RalsalorSecondDisplay(context);
        } else if ("RYAEH".equalsIgnoreCase(android.os.Build.BRAND) || "rockchip".equalsIgnoreCase(android.os.Build.BRAND)) {
            return null;
        } else {
            return new DefaultSecondDisplay(context);
        }
    }

}
