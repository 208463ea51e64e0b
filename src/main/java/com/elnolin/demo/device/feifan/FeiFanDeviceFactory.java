/*
 * Device factory for the "FFAN" brand: init builds one FeiFanPrinter, and getDevice returns it
 * only for the printer device name.
 */
package com.elnolin.demo.device.feifan;

import android.content.Context;

import com.ralsalor.embed.device.Device;
import com.ralsalor.embed.device.SupportBrand;
import com.ralsalor.embed.device.printer.Printer;

@SupportBrand("FFAN")
public class FeiFanDeviceFactory extends Device.Factory {

    private Printer printer;

    @Override
    public void init(Context context) {
        printer = new FeiFanPrinter(context);
    }

    @Override
    public Device getDevice(String deviceName) {
        if ("dfirecash.device.printer".equals(deviceName)) {
            // The same instance is returned on every call; it is null until init has run.
            return printer;
        }
        return null;
    }
}
