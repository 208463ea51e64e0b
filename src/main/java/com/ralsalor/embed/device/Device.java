/*
 * Base type for terminal devices, which are opened and closed by subclasses. The tag strings are
 * the keys passed to Factory.getDevice. DEVICES_CLOSABLE lists the tags that
 * CashTerminal.onProcessDestroy closes. Factory subclasses are created reflectively by
 * CashTerminal, so each needs an accessible no-argument constructor.
 */
package com.ralsalor.embed.device;

import android.content.Context;

import java.io.IOException;

public abstract class Device {

    protected static final String SECOND_DISPLAY_PAKAGE_NAME = "com.elnolin.customerdisplay";
    public static final String DEVICE_PRINTER = "dfirecash.device.printer";
    public static final String DEVICE_CASHDRAWER = "dfirecash.device.cashdrawer";

    public static final String DEVICE_CUSTOMER_DISPLAY = "dfirecash.device.display";
    public static final String DEVICE_SECOND_DISPLAY = "dfirecash.device.seconddisplay";

    public static final String DEVICE_RFCARD_READER = "dfirecash.device.rfcardreader";
    public static final String DEVICE_MAGCARD_READER = "dfirecash.device.magcardreader";
    public static final String DEVICE_PINPAD_READER = "dfirecash.device.pinpadreader";
    public static final String DEVICE_SCANNER = "dfirecash.device.scanner";
    static final String[] DEVICES_CLOSABLE = new String[] { DEVICE_PRINTER, DEVICE_CASHDRAWER,
            DEVICE_CUSTOMER_DISPLAY, DEVICE_MAGCARD_READER, DEVICE_SCANNER };

    public static abstract class Factory {
        // 实现类需要提供无参构造函数
        public abstract void init(Context context);

        public abstract Device getDevice(String tag);
    }

    protected abstract void open() throws IOException;

    protected abstract void close();

}
