/*
 * Overrides only the cash drawer with an XSCashDrawer and forwards every other device type to a
 * DefaultDeviceFactory, so printer, display and second-display lookups come from
 * RalsalorDeviceFactory.
 */
package com.ralsalor.embed.device.factory;

import android.content.Context;

import com.ralsalor.embed.device.Device;
import com.ralsalor.embed.device.SupportBrand;
import com.ralsalor.embed.device.cashdrawer.CashDrawer;
import com.ralsalor.embed.device.cashdrawer.XSCashDrawer;

@SupportBrand("PayDevice")
public class XSDeviceFactory extends Device.Factory {

    private CashDrawer cashDrawer;
    private Device.Factory proxyFactory;


    @Override
    public void init(Context context) {
        this.proxyFactory = new DefaultDeviceFactory(context);
        this.cashDrawer=new XSCashDrawer();
    }

    @Override
    public Device getDevice(String deviceType) {
        if ("dfirecash.device.cashdrawer".equals(deviceType)) {
            return cashDrawer;
        }
        // init must run first, since the proxy is created only there.
        return proxyFactory.getDevice(deviceType);
    }
}
