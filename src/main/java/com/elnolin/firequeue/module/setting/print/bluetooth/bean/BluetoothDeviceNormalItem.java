/*
 * Mutable holder for one row of the device list: the wrapped device, its name and MAC as separate
 * strings, and a pairing status code. Nothing ties the strings to bleDevice, so callers set each
 * field themselves. status stays 0 until it is set.
 */
package com.elnolin.firequeue.module.setting.print.bluetooth.bean;

/**
 * 蓝牙设备列表项
 */
public class BluetoothDeviceNormalItem {
    private BleDevice bleDevice;
    private String deviceName;
    private String deviceMac;
    /** 0: 未配对, 1: 正在配对, 2: 已配对 */
    private int status;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
