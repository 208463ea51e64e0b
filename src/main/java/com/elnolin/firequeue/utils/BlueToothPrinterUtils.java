/*
 * Chooses which service UUIDs to use when connecting to a Bluetooth printer, preferring SPP.
 */
package com.elnolin.firequeue.utils;

import android.bluetooth.BluetoothClass;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙打印机
 */
public class BlueToothPrinterUtils {

    /**
     * 串口服务（SPP），蓝牙小票打印机用它收数据
     */
    private static final ParcelUuid SPP_UUID = ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BlueToothPrinterUtils() {
    }

    /**
     * 返回用来连接打印机的UUID，调用方用第一个。打印类设备（IMAGING）总是用 SPP；其他设备的服务里有
     * SPP 时用 SPP，否则用设备自己的服务；设备还没有报告服务时用 SPP。
     */
    public static ParcelUuid[] getResultUUids(ParcelUuid[] uuids, int majorDeviceClass) {
        // Examples: an IMAGING device with any list gives [SPP]; [A, SPP] gives [SPP]; [A, B]
        // returns that same input array unchanged.
        if (majorDeviceClass == BluetoothClass.Device.Major.IMAGING || uuids == null || uuids.length == 0) {
            return new ParcelUuid[]{SPP_UUID};
        }
        List<ParcelUuid> result = new ArrayList<>();
        for (ParcelUuid uuid : uuids) {
            // ParcelUuid.equals compares the UUID values, so an SPP entry listed twice is kept
            // twice.
            if (SPP_UUID.equals(uuid)) {
                result.add(uuid);
            }
        }
        if (result.isEmpty()) {
            return uuids;
        }
        return result.toArray(new ParcelUuid[0]);
    }
}
