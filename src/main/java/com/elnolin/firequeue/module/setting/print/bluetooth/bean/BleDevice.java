/*
 * Wraps one scanned BluetoothDevice and reads its name and MAC address from it on every call
 * instead of storing copies.
 */
package com.elnolin.firequeue.module.setting.print.bluetooth.bean;

import android.bluetooth.BluetoothDevice;

/**
 * 扫描到的蓝牙设备
 */
public class BleDevice {
    private BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * 设备名称，设备未上报时为 null
     */
    public String getName() {
        return device.getName();
    }

    /**
     * 设备 MAC 地址
     */
    public String getMac() {
        return device.getAddress();
    }
}
