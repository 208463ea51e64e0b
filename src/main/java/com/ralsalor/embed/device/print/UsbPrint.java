/*
 * Sends raw bytes to a USB printer chosen by its device id, and exchanges a short command and
 * reply with it. A single process-wide instance, created lazily with double-checked locking, holds
 * the UsbManager. doPrint finds the device among the attached ones and picks its printer-class
 * interface. It opens and claims that interface, writes through the bulk OUT endpoint in one or
 * many transfers, closes the connection and maps the outcome to a PrintConstants code. sendCmd
 * does the same lookup, writes a command and reads up to 16 bytes back. doPrint records when each
 * job finished so that back-to-back prints are spaced out.
 */
package com.ralsalor.embed.device.print;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

/**
 * <p/>
 * usb传输方式
 */

public class UsbPrint {

    private static final String TAG = "USB.PRINT";
    private static final int TIMEOUT = 3000;

    /**
     * Volatile so that threads passing the unsynchronized first null check see a fully constructed
     * instance.
     */
    private static volatile UsbPrint instance;
    /**
     * Set at the end of doPrint after the connection is closed and read at the start of the next
     * call; it starts at 0, so the first call never waits.
     */
    private volatile long lastPrintTime;
    private UsbManager manager;

    private UsbPrint(Context context) {
        manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /**
     * Only the first caller's context is used to fetch the USB service, and later contexts are
     * ignored.
     */
    public static UsbPrint getInstance(Context context) {
        if (instance == null) {
            synchronized (UsbPrint.class) {
                if (instance == null) {
                    instance = new UsbPrint(context);
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized, so one print job runs at a time on this instance; a timeout of 0 or less falls
     * back to 3000 ms.
     */
    public synchronized int doPrint(byte[] bs, int usbDeviceId, int timeout) {

        // Example: a job finished at t=1000 and the next call comes at t=1300, so 300 < 500 and
        // the call sleeps 1000 ms before printing.
        if (System.currentTimeMillis() - lastPrintTime < 500) {
            Log.i(TAG, "printer is busy!");
            SystemClock.sleep(1000);
        }

        if (bs == null || bs.length == 0) {
            return PrintConstants.CODE_ERROR;
        }

        UsbInterface intf = null;
        UsbDevice dev = null;

        // Stays true unless the matching device is found without permission, which separates
        // CODE_ERROR_NO_PERMISSION from a device that is simply absent.
        boolean hasPermission = true;
        // 查询指定 USB 打印机
        for (final UsbDevice usbDevice : manager.getDeviceList().values()) {
            final int interfaceCount = usbDevice.getInterfaceCount();
            //该usbDevice没有接口也代表用不了
            if (interfaceCount <= 0) {
                continue;
            }
            // Interface 0 is the default; when there are several interfaces and interface 0 is not
            // printer class, the first printer-class interface from index 1 upward replaces it,
            // otherwise interface 0 is kept.
            UsbInterface usbInterface = usbDevice.getInterface(0);
            //从interface1循环判断，找到USB_CLASS_PRINTER的那个接口
            if (interfaceCount > 1 && usbInterface.getInterfaceClass() != UsbConstants
                    .USB_CLASS_PRINTER) {
                for (int i = 1; i < interfaceCount; i++) {
                    UsbInterface odd = usbDevice.getInterface(i);
                    if (odd.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                        usbInterface = odd;
                        break;
                    }
                }
            }

            // Every attached device is scanned, and only the one whose id matches is selected.
            if (usbDevice.getDeviceId() == usbDeviceId) {
                if (usbInterface != null && manager.hasPermission(usbDevice)) {
                    intf = usbInterface;
                    dev = usbDevice;
                } else if (usbInterface != null) {
                    hasPermission = false;
                }
            }
        }

        if (intf == null) {
            if (!hasPermission) {
                Log.i(TAG, " USB Printer permission denied.");
                return PrintConstants.CODE_ERROR_NO_PERMISSION;
            } else {
                Log.i(TAG, " USB Printer isn't available");
                return PrintConstants.CODE_ERROR;
            }

        }
        UsbEndpoint endOut = null;
        int finalWroteCount = 0;

        int dataLen = bs.length;
        UsbDeviceConnection connection = manager.openDevice(dev);
        if (connection == null) {
            return PrintConstants.CODE_ERROR_CONNECTION_FAILED;
        }

        // The finally block closes the connection on every exit after openDevice succeeds,
        // including claim failure and a missing endpoint.
        try {
            if (!connection.claimInterface(intf, true)) {
                return PrintConstants.CODE_ERROR_CLAIMED_FAILED;
            }

            // If several bulk OUT endpoints exist, the last one found is used.
            for (int j = 0; j < intf.getEndpointCount(); j++) {
                UsbEndpoint endpoint = intf.getEndpoint(j);
                //获得对应的usb端口，如out端口
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint
                        .getDirection() == UsbConstants.USB_DIR_OUT) {
                    endOut = endpoint;
                }
            }
            if (endOut == null) {
                return PrintConstants.CODE_ERROR_NO_ENDPOINT;
            }

            int count;
            int wroteCount = 0;
            timeout = timeout > 0 ? timeout : TIMEOUT;
            // On API levels below 19, or for payloads up to 5000 bytes, the whole array goes in
            // one bulk transfer; otherwise it is sent in 512-byte chunks with the offset overload.
            if (Build.VERSION.SDK_INT < 19 || dataLen <= 5000) {
                wroteCount = connection.bulkTransfer(endOut, bs, dataLen, timeout);//usb的字节数组写入
            } else {
                //分批传输
                int limit = 512;//每次传512个字节
                // Example: 6000 bytes gives c = 6000/512 + 1 = 12, so chunks 0 to 10 carry 512
                // bytes each (5632 in all) and chunk 11 carries the last 368.
                int c = dataLen / limit + 1;
                boolean err = false;//出现传输异常
                for (int i = 0; i < c; i++) {//循环传完dataLen个字节
                    int offset = i * limit;
                    int len = (dataLen - offset);
                    if (len > limit) {
                        len = limit;
                    }
                    // Once a chunk comes up short, the next iteration sends everything from its
                    // offset to the end in a single transfer.
                    if (err) {
                        count = connection.bulkTransfer(endOut, bs, offset, dataLen - offset, timeout);
                        i = c;//下一次循环即退出，传输完一部分后不直接退出，因为还要关闭资源
                    } else {
                        count = connection.bulkTransfer(endOut, bs, offset, len, timeout);
                    }
                    // Any count other than the requested length, including -1 for a failed
                    // transfer, sets err.
                    if (count != len) {
                        err = true;
                    }
                    // Negative counts are added as well, so a failed chunk lowers the total that
                    // is checked after the loop.
                    wroteCount += count;
                    // A 10 ms pause separates consecutive chunks.
                    SystemClock.sleep(10);
                }
            }

            finalWroteCount = wroteCount;
        } finally {
            connection.close();
        }

        // Reached only after a transfer was attempted, so early returns for a missing device, a
        // failed open, a failed claim or a missing endpoint do not delay the next job.
        lastPrintTime = System.currentTimeMillis();
        // Example: 1000 bytes with 800 written returns CODE_ERROR_PARTLY_TRANSFERRED, while a
        // negative total returns CODE_ERROR.
        if (finalWroteCount < 0) {
            Log.i(TAG, "Printer transfers data failed, transferred length = " + finalWroteCount +
                    ",total data length = " + dataLen);
            return PrintConstants.CODE_ERROR;
        } else if (finalWroteCount != dataLen) {
            Log.i(TAG, "Printer transfers data failed, transferred length = " + finalWroteCount +
                    ",total data length = " + dataLen);
            return PrintConstants.CODE_ERROR_PARTLY_TRANSFERRED;
        }
        return PrintConstants.CODE_SUCCESS;
    }

    /**
     * @param usbDeviceId
     * @param bs          要发送的指令
     * @return 打印机返回的数据，无返回时为空数组
     */
    public byte[] sendCmd(int usbDeviceId, byte[] bs) {
        // Unlike doPrint, this method neither waits between calls nor synchronizes, and it uses a
        // fixed 100 ms timeout for both directions.
        UsbInterface intf = null;
        UsbEndpoint endOut = null;
        UsbEndpoint endIn = null;
        UsbDevice dev = null;

        // 查询指定 USB 打印机
        for (final UsbDevice usbDevice : manager.getDeviceList().values()) {
            final int interfaceCount = usbDevice.getInterfaceCount();
            if (interfaceCount <= 0) {
                continue;
            }
            UsbInterface usbInterface = usbDevice.getInterface(0);
            if (interfaceCount > 1 && usbInterface.getInterfaceClass() != UsbConstants
                    .USB_CLASS_PRINTER) {
                for (int i = 1; i < interfaceCount; i++) {
                    UsbInterface odd = usbDevice.getInterface(i);
                    if (odd.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                        usbInterface = odd;
                        break;
                    }
                }
            }

            // A device without permission is skipped here, so the caller only gets an empty array
            // instead of a distinct permission code.
            if (usbDevice.getDeviceId() == usbDeviceId) {
                if (manager.hasPermission(usbDevice)) {
                    intf = usbInterface;
                    dev = usbDevice;
                }
            }
        }
        if (intf == null) {
            return new byte[0];
        }
        byte[] afterReadPrinterData = new byte[0];
        UsbDeviceConnection connection = manager.openDevice(dev);
        try {
            if (connection != null && connection.claimInterface(intf, true)) {
                for (int j = 0; j < intf.getEndpointCount(); j++) {
                    UsbEndpoint endpoint = intf.getEndpoint(j);
                    if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            endOut = endpoint;
                        } else if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            endIn = endpoint;
                        }
                    }
                }
                if (endOut != null) {
                    //写入
                    int rwOut = connection.bulkTransfer(endOut, bs, bs.length, 100);
                    Log.i(TAG, "write to printer length = " + rwOut);
                } else {
                    Log.i(TAG, " endOut Interface isn't available ");
                }

                if (endIn != null) {
                    //读取
                    byte[] temp = new byte[16];
                    int rwIn = connection.bulkTransfer(endIn, temp, temp.length, 100);
                    if (rwIn > 0) {
                        afterReadPrinterData = temp;
                    }
                    Log.i(TAG, "read printer back length = " + rwIn);
                } else {
                    Log.i(TAG, " endIn Interface isn't available ");
                }
            } else {
                Log.i(TAG, " UsbDevice claimInterface failed");
            }
        } finally {
            // connection may be null here when openDevice failed, so it is only closed when
            // present.
            if (connection != null) {
                connection.close();
            }
        }
        return afterReadPrinterData;
    }


}
