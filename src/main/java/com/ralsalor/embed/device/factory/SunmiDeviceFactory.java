/*
 * Provides the Sunmi printer, cash drawer and customer display, and forwards every other device
 * type to a DefaultDeviceFactory, which in turn delegates to RalsalorDeviceFactory. init creates
 * the devices, then starts and binds the Woyou service; the connection callback later hands that
 * service to the printer and cash drawer. init must run before getDevice, since the proxy is only
 * created there.
 */
package com.ralsalor.embed.device.factory;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ralsalor.embed.device.Device;
import com.ralsalor.embed.device.SupportBrand;
import com.ralsalor.embed.device.cashdrawer.CashDrawer;
import com.ralsalor.embed.device.cashdrawer.SunmiCashDrawer;
import com.ralsalor.embed.device.customerdisplay.CustomerDisplay;
import com.ralsalor.embed.device.customerdisplay.DefaultCustomerDisplay;
import com.ralsalor.embed.device.customerdisplay.SunmiCustomerDisplay;
import com.ralsalor.embed.device.printer.Printer;
import com.ralsalor.embed.device.printer.SunmiPrinter;

import woyou.aidlservice.jiuiv5.IWoyouService;

@SupportBrand("SUNMI")
public class SunmiDeviceFactory extends Device.Factory {

    private CashDrawer cashDrawer;
    private CustomerDisplay customerDisplay;
    private Printer printer;

    private IWoyouService woyouService;
    private Device.Factory proxyFactory;

    private boolean hasEmbedPrinter;

    @Override
    public void init(Context context) {
        final String model = android.os.Build.MODEL;
        // contains is case-sensitive, hence both cases; a model such as "T2mini" matches "T2" and
        // gets a printer, while a model with none of these substrings leaves printer null.
        hasEmbedPrinter = model.contains("t1") || model.contains("T1") || model.contains("v1") || model.contains("V1") || model.contains("t2") || model.contains("T2");
        if (hasEmbedPrinter) {
            // woyouService is still null here because binding has not started yet; the printer
            // receives the live service in onServiceConnected.
            this.printer = new SunmiPrinter(context, woyouService);
        }

        this.cashDrawer = new SunmiCashDrawer(woyouService);
        // V1 models use the generic customer display; other models pass their model string on to
        // the Sunmi display.
        if (model.contains("v1") || model.contains("V1")) {
            this.customerDisplay = new DefaultCustomerDisplay(context);
        } else {
            this.customerDisplay = new SunmiCustomerDisplay(context, model);
        }

        binding(context);

        proxyFactory = new DefaultDeviceFactory(context);
    }

    @Override
    public Device getDevice(String deviceType) {
        if ("dfirecash.device.printer".equals(deviceType)) {
            return printer;
        } else if ("dfirecash.device.cashdrawer".equals(deviceType)) {
            return cashDrawer;
        } else if ("dfirecash.device.display".equals(deviceType)) {
            return customerDisplay;
        }
        // Any other key, such as the second display, is answered by the proxy chain.
        return proxyFactory.getDevice(deviceType);
    }


    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            woyouService = IWoyouService.Stub.asInterface(iBinder);
            // Guarded because the printer only exists on embedded-printer models; elsewhere it is
            // null and the call would throw.
            if (hasEmbedPrinter)
                ((SunmiPrinter) printer).setWoyouService(woyouService);
            ((SunmiCashDrawer) cashDrawer).setWoyouService(woyouService);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the field is cleared; the printer and cash drawer keep the service reference
            // they were handed.
            woyouService = null;
        }
    };


    private void binding(Context context) {
        Intent intent = new Intent();
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        context.startService(intent);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
