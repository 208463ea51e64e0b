/*
 * Device factory for the "QUALCOMM" brand that supplies a Landi printer and, only when the system
 * reports at least two displays, a default second display. init must run first, because it fills
 * both fields; getDevice then maps the printer and second-display names to them and returns null
 * for any other name.
 */
package com.elnolin.demo.device.liandi;

import android.content.Context;
import android.hardware.display.DisplayManager;

import com.ralsalor.embed.device.Device;
import com.ralsalor.embed.device.SupportBrand;
import com.ralsalor.embed.device.printer.Printer;
import com.ralsalor.embed.device.seconddisplay.DefaultSecondDisplay;
import com.ralsalor.embed.device.seconddisplay.SecondDisplay;

@SupportBrand("QUALCOMM")
public class LandiDevFactory extends Device.Factory{

    private Printer printer;
    private SecondDisplay mSecondDisplay;


    @Override
    public void init(Context context) {
        printer = new LandiPrinter(context);
        mSecondDisplay = createIfAvailable(context);
    }

    @Override
    public Device getDevice(String deviceName) {
        if ("dfirecash.device.printer".equals(deviceName)) {
            return printer;
        } else if("dfirecash.device.seconddisplay".equals(deviceName)){
            return mSecondDisplay;
        }
        return null;
    }

    private SecondDisplay createIfAvailable(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // Example: with only the built-in display the array length is 1, so mSecondDisplay stays
        // null and getDevice returns null for the second-display name.
        if (displayManager.getDisplays().length >= 2) {
            return new DefaultSecondDisplay(context);
        }

        return null;
    }
}
