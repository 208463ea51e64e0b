/*
 * Value key identifying a USB device by vendor and product id; two pairs are equal when both ids
 * match, so it can serve as a map or set key.
 */
package com.ralsalor.embed.device.print;

/**
 * <p/>
 * 每个USB设备的{@link android.hardware.usb.UsbDevice#getVendorId()}与{@link
 * android.hardware.usb.UsbDevice#getProductId()}是唯一的
 */

public final class UsbPair {

    //vid:厂商id
    int vid;

    //pid:产品id
    int pid;

    public UsbPair(int vid, int pid) {
        this.vid = vid;
        this.pid = pid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UsbPair && vid == ((UsbPair) o).vid && pid == ((UsbPair) o).pid;
    }

    @Override
    public int hashCode() {
        return vid + pid;
    }

}
