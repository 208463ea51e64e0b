package com.ralsalor.embed.device.factory;

import android.content.Context;

import com.ralsalor.embed.device.Device;

/**
 * Every lookup is delegated to a RalsalorDeviceFactory set up in the constructor, so init here does
 * nothing.
 */
public class DefaultDeviceFactory extends Device.Factory {

    private Device.Factory internalProxy;

    public DefaultDeviceFactory(Context context) {
        internalProxy = new RalsalorDeviceFactory();
        internalProxy.init(context);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public Device getDevice(String deviceType) {
        return internalProxy.getDevice(deviceType);
    }
}
