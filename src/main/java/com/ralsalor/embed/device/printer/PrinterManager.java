/*
 * Tracks the USB, built-in and serial printers the app can print to, keeping USB and built-in ones
 * in a SparseArray keyed by device id and serial ones in a separate list. The constructor
 * registers a broadcast receiver for system USB attach and detach plus its own attach, permission
 * and initialization actions, fills the vid/pid sets, then enumerates connected devices. A device
 * counts as a printer by interface class or by a vid/pid set; one with permission is stored at
 * once, otherwise a permission request is made, with only one request outstanding and the rest
 * queued in mTasks until the permission broadcast drains them. Each printer stored, removed or
 * denied is reported to the Handler given by setHandler as a Message whose data Bundle carries the
 * printer's fields, and nothing is reported while no handler is set.
 */
package com.ralsalor.embed.device.printer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.ralsalor.embed.device.CashTerminal;
import com.ralsalor.embed.device.R;
import com.ralsalor.embed.device.print.UsbPair;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

public class PrinterManager {

    /**
     * The permission action is also the action of the PendingIntent handed to
     * UsbManager.requestPermission, so the user's answer comes back to this class's own receiver.
     */
    public static final String ACTION_USB_DEVICE_ATTACHED = "printer.hardware.host.action.USB_ATTACHED";
    public static final String ACTION_USB_PRINTER_INITIALIZED = "printer.hardware.host.action.PRINTER_INITIALIZED";
    public static final String ACTION_USB_PRINTER_PERMISSION = "printer.hardware.host.action.USB_PERMISSION";

    /**
     * Values stored in Printer.type and matched by getPrinters; a type argument other than these
     * two selects nothing.
     */
    private static final int PRINTER_TYPE_RECEIPT = 1;
    private static final int PRINTER_TYPE_LABEL = 2;
    /**
     * Message.what codes sent to the handler for a stored printer, a removed printer and a denied
     * permission.
     */
    private static final int ATTACH_WHAT = 8192;
    private static final int DETACH_WHAT = 8193;
    private static final int DENY_WHAT = 8194;

    /**
     * Static and filled by every constructor call; a vid/pid pair in LABEL_PRINTERS makes a
     * printer a label printer, every other printer is a receipt printer, and NON_STANDARD_PRINTERS
     * lets isPrinter accept devices that have no interface of class 7.
     */
    private static final Set<UsbPair> LABEL_PRINTERS = new HashSet<>();
    private static final Set<UsbPair> NON_STANDARD_PRINTERS = new HashSet<>(2);
    private final Context context;
    private Handler handler;
    /**
     * Keyed by the Android USB device id; the built-in printer is stored under its own id, and
     * sendMessage flags an id of 0 as internal.
     */
    private SparseArray<Printer> printerArray = new SparseArray<>(5);
    private BroadcastReceiver printerReceiver;
    /**
     * True while a permission dialog is outstanding; set by requestPermission(UsbDevice), cleared
     * when the permission broadcast arrives or by checkPrinters.
     */
    private boolean requestingPermission;
    /**
     * Devices whose permission request must wait for the outstanding one; drained in the
     * receiver's permission branch.
     */
    final ArrayDeque<UsbDevice> mTasks = new ArrayDeque<>(4);
    /**
     * Created by connectSerialPrinter when the first serial port opens; null until then, and every
     * read checks for that.
     */
    private List<Printer> serialPrinters;

    public PrinterManager(Context context) {
        this.context = context;
        printerReceiver = new PrinterBroadcastReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_PRINTER_PERMISSION);
        filter.addAction(ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(ACTION_USB_PRINTER_INITIALIZED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // Registration comes before enumeration, so the permission answers to requests made by
        // initPrinters reach the receiver.
        this.context.registerReceiver(printerReceiver, filter);
        LABEL_PRINTERS.add(new UsbPair(0x0471, 0x0055));
        LABEL_PRINTERS.add(new UsbPair(0x6868, 0x0500));
        LABEL_PRINTERS.add(new UsbPair(0x1fc9, 0x2016));
        LABEL_PRINTERS.add(new UsbPair(0x20D1, 0x7008));
        LABEL_PRINTERS.add(new UsbPair(0x0483, 0xf986));
        NON_STANDARD_PRINTERS.add(new UsbPair(0x154f, 0x154f));
        NON_STANDARD_PRINTERS.add(new UsbPair(0x04b8, 0x0202));

        // Runs last because isPrinter and attache read the vid/pid sets filled above.
        initPrinters();
    }

    /**
     * 根据打印机id返回一个打印机对象,当通过打印机id找不到对应的打印机,并且id为0的时候,
     * 返回第一个打印机对象.返回null则表明没有符合条件的打印机,或者系统没有打印机加入.
     *
     * @param printerId 需要返回的打印机id
     * @return 返回{@link Printer}
     */
    public Printer getPrinter(int printerId) {
        Printer printer = printerArray.get(printerId);
        // Only id 0 falls back to the lowest-keyed USB or built-in printer; for example
        // getPrinter(0) with printers stored under ids 1003 and 1005 returns the one at 1003,
        // while getPrinter(7) with no printer at 7 returns the first serial printer, or null if
        // none is connected.
        if (printer == null && printerId == 0 && printerArray.size() > 0) {
            printer = printerArray.valueAt(0);
        } else if (printer == null && serialPrinters != null && serialPrinters.size() > 0) {
            printer = serialPrinters.get(0);
        }
        return printer;
    }

    public List<Printer> getPrinters(int... types) {
        boolean receiptNeedFind = false;
        boolean labelNeedFind = false;
        // Passing no types, or null, selects both receipt and label printers.
        if (types == null || types.length == 0) {
            receiptNeedFind = true;
            labelNeedFind = true;
        } else {
            for (int type : types) {
                receiptNeedFind |= type == PRINTER_TYPE_RECEIPT;
                labelNeedFind |= type == PRINTER_TYPE_LABEL;
            }
        }
        List<Printer> printers = new ArrayList<>();
        int size = printerArray.size();
        // USB and built-in printers are listed first in ascending id order, serial printers after
        // them in connection order.
        for (int i = 0; i < size; i++) {
            Printer p = printerArray.valueAt(i);
            if (receiptNeedFind && p.type == PRINTER_TYPE_RECEIPT) {
                printers.add(p);
            } else if (labelNeedFind && p.type == PRINTER_TYPE_LABEL) {
                printers.add(p);
            }
        }
        if (serialPrinters != null) {
            for (int i = 0; i < serialPrinters.size(); i++) {
                Printer p = serialPrinters.get(i);
                if (receiptNeedFind && p.type == PRINTER_TYPE_RECEIPT) {
                    printers.add(p);
                } else if (labelNeedFind && p.type == PRINTER_TYPE_LABEL) {
                    printers.add(p);
                }
            }
        }
        return printers;
    }

    public void setHandler(Handler handler) {
        // Replays an attach message for every printer already known, because sendMessage dropped
        // the ones sent while no handler was set.
        this.handler = handler;
        int size = printerArray.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                Printer printer = printerArray.valueAt(i);
                sendMessage(printer, ATTACH_WHAT);
            }
        }
        if (serialPrinters != null && serialPrinters.size() > 0) {
            for (int i = 0; i < serialPrinters.size(); i++) {
                Printer printer = serialPrinters.get(i);
                sendMessage(printer, ATTACH_WHAT);
            }
        }
    }

    private void initPrinters() {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager != null) {
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            if (deviceList == null) {
                deviceList = new HashMap<>(2);
            }
            for (UsbDevice device : deviceList.values()) {
                // Devices that report no interfaces are skipped before isPrinter inspects them.
                if (device.getInterfaceCount() <= 0) {
                    continue;
                }
                if (isPrinter(device)) {
                    if (usbManager.hasPermission(device)) {
                        attache(device);
                    } else {
                        requestPermission(device);
                    }
                }
            }
        }
        // The built-in printer is looked up after the USB scan whether or not a UsbManager exists.
        initEmbedPrinter();
    }

    private void initEmbedPrinter() {
        CashTerminal cashTerminal = CashTerminal.getInstance(context);
        Printer printer = (Printer) cashTerminal.getDevice("dfirecash.device.printer");
        // Only an embed printer is taken; it needs no USB permission, so it is marked granted and
        // stored under its own id.
        if (printer != null && printer.isEmbed()) {
            printer.permissionGranted = true;
            printerArray.put(printer.id, printer);
            sendMessage(printer, ATTACH_WHAT);
        }
    }

    /**
     * 检查打印机，对未授权的打印机申请权限
     */
    public void checkPrinters() {
        // Clearing the flag and queue drops any request still waiting, so each printer without
        // permission found below triggers a new dialog, the first at once and the rest queued.
        requestingPermission = false;
        mTasks.clear();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return;
        }
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        if (deviceList == null) {
            deviceList = new HashMap<>(2);
        }
        for (UsbDevice device : deviceList.values()) {
            if (device.getInterfaceCount() <= 0) {
                continue;
            }
            if (!isPrinter(device)) {
                continue;
            }
            if (usbManager.hasPermission(device)) {
                continue;
            }
            requestPermission(device);
        }
    }

    /**
     * 申请单个设备权限
     */
    public void requestPermission(int deviceId) {
        UsbManager uManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (uManager == null) {
            return;
        }
        HashMap<String, UsbDevice> deviceList = uManager.getDeviceList();
        if (deviceList == null) {
            deviceList = new HashMap<>(2);
        }
        for (UsbDevice device : deviceList.values()) {
            // Only the device whose id matches is considered; one with no interfaces ends the
            // search without a request.
            if (device.getDeviceId() != deviceId) {
                continue;
            }
            if (device.getInterfaceCount() <= 0) {
                break;
            }
            if (isPrinter(device) && !uManager.hasPermission(device)) {
                requestPermission(device);
            }
        }
    }

    /**
     * 连接串口打印机，连接成功或已连接返回0，失败返回-1
     */
    public int connectSerialPrinter(String portAddress, int baudRate) {
        if (portAddress == null) {
            return -1;
        }
        // A port that is already connected returns 0 without opening it again; the cast holds
        // because only SerialPrinter objects are added to this list.
        if (serialPrinters != null && serialPrinters.size() > 0) {
            for (int i = 0; i < serialPrinters.size(); i++) {
                Printer serialPrinter = serialPrinters.get(i);
                if (portAddress.equals(((SerialPrinter) serialPrinter).getPortAddress())) {
                    return 0;
                }
            }
        }
        Printer printer = new SerialPrinter(context, portAddress, baudRate);
        try {
            printer.open();
            // The name is set only after open succeeds; on IOException the printer is not kept and
            // -1 is returned.
            printer.name = "Serial Printer";
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        if (serialPrinters == null) {
            serialPrinters = new ArrayList<>(2);
        }
        serialPrinters.add(printer);
        // Serial printers are announced with the same attach message as USB ones.
        sendMessage(printer, ATTACH_WHAT);
        return 0;
    }

    public void close() {
        // After a successful unregister the receiver is null, so a second close returns here;
        // connected printers are not closed.
        if (printerReceiver == null || context == null) {
            return;
        }
        try {
            context.unregisterReceiver(printerReceiver);
            printerReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final class PrinterBroadcastReceiver extends BroadcastReceiver {

        /**
         * Vendor ids read from R.xml.device_filter, parsed on first use and kept for the
         * receiver's lifetime.
         */
        private Set<String> accessUsbs;

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Removes the printer matching the detached device and sends a detach message.
                detach(usbDevice);
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                UsbManager mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                if (mUsbManager == null) {
                    return;
                }
                // Any enumerated device that reports no interfaces is passed to detach, which
                // removes it only if a printer with the same id, vid and pid is stored.
                HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
                if (deviceList != null) {
                    for (UsbDevice device : deviceList.values()) {
                        if (device.getInterfaceCount() <= 0) {
                            detach(device);
                        }
                    }
                }
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (usbDevice.getInterfaceCount() == 0) {
                    return;
                }
                if (isPrinter(usbDevice)) {
                    // A vendor listed in the device filter is stored as not granted and no request
                    // is made from here.
                    if (existsInAccessList(usbDevice.getVendorId())) {
                        attache(usbDevice, false);
                    } else {
                        // Stored first as not granted so the handler hears of it, then a request
                        // is made; once granted, attache replaces this entry because it is not
                        // granted.
                        if (!mUsbManager.hasPermission(usbDevice)) {
                            attache(usbDevice, false);
                            requestPermission(usbDevice);
                        } else {
                            attache(usbDevice);
                        }
                    }
                }
            } else if (ACTION_USB_DEVICE_ATTACHED.equals(action)) { // 插入新的usb设备消息
                // The app's own attach action skips the interface and printer checks made for the
                // system action.
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                UsbManager mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                if (mUsbManager.hasPermission(usbDevice)) {
                    attache(usbDevice);
                } else {
                    requestPermission(usbDevice);
                }
            } else if (ACTION_USB_PRINTER_PERMISSION.equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (usbDevice == null) {
                    return;
                }
                final boolean hasPermission = intent.getBooleanExtra(
                        UsbManager.EXTRA_PERMISSION_GRANTED, false);
                if (hasPermission) { // 获取权限的消息
                    if (usbDevice.getInterfaceCount() > 0) {
                        attache(usbDevice);
                    }
                } else {
                    Log.e("printer", "permission denied, device="
                            + usbDevice);
                    deny(usbDevice);
                }
                // Clears the flag, then sends queued requests until one is really sent;
                // requestPermission returns without setting the flag for a device that already has
                // permission or no interfaces, so such entries are skipped and the loop moves on.
                requestingPermission = false;
                UsbDevice task;
                while (!requestingPermission && (task = mTasks.poll()) != null) {
                    requestPermission(task);
                }
            } else if (ACTION_USB_PRINTER_INITIALIZED.equalsIgnoreCase(action)) {
                initEmbedPrinter();
            }
        }

        private boolean existsInAccessList(int vendorId) {
            if (accessUsbs == null) {
                accessUsbs = new HashSet<>();
                Resources resources = context.getResources();
                XmlResourceParser xml = resources.getXml(R.xml.device_filter);
                try {
                    // Reads every usb-device start tag and keeps its vendor-id attribute text.
                    for (int eventType = xml.getEventType(); eventType != XmlResourceParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlResourceParser.START_TAG) {
                            if ("usb-device".equals(xml.getName())) {
                                String vendor = xml.getAttributeValue(null, "vendor-id");
                                accessUsbs.add(vendor);
                            }
                        }
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    xml.close();
                }
            }
            // Matches only when the attribute text equals the decimal form of the id, so a
            // vendorId of 4070 matches "4070".
            return accessUsbs.contains(String.valueOf(vendorId));
        }
    }

    private void attache(UsbDevice usbDevice) {
        attache(usbDevice, true);
    }

    /**
     * Builds a new printer from the device each time; label type comes from LABEL_PRINTERS, and
     * serial number and product name are read only on API 21 and above.
     */
    private void attache(UsbDevice usbDevice, boolean permissionGranted) {
        Printer printer = new RalsalorPrinter(context);
        int vid = usbDevice.getVendorId();
        int pid = usbDevice.getProductId();
        UsbPair pair = new UsbPair(vid, pid);
        printer.type = LABEL_PRINTERS.contains(pair) ? PRINTER_TYPE_LABEL : PRINTER_TYPE_RECEIPT;
        printer.pid = pid;
        printer.vid = vid;
        printer.id = usbDevice.getDeviceId();
        printer.permissionGranted = permissionGranted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            printer.serialNumber = usbDevice.getSerialNumber();
            printer.name = usbDevice.getProductName();
        }
        printer.checkType(permissionGranted);
        Printer target = printerArray.get(printer.id);
        // An entry already stored as granted is never replaced, so a second attach for it sends no
        // message; an entry stored as not granted is overwritten and announced again.
        if (target == null || !target.permissionGranted) {
            printerArray.put(printer.id, printer);
            sendMessage(printer, ATTACH_WHAT);
        }
    }


    /**
     * A device is matched on id, product id and vendor id, plus serial number when the device
     * reports one; a null serial number, as on releases below API 21, skips that check.
     */
    private void detach(UsbDevice usbDevice) {
        if (usbDevice == null) {
            return;
        }
        String serialNumber = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            serialNumber = usbDevice.getSerialNumber();
        }
        int id = usbDevice.getDeviceId();
        int productId = usbDevice.getProductId();
        int vendorId = usbDevice.getVendorId();
        int size = printerArray.size();
        for (int i = 0; i < size; i++) {
            Printer p = printerArray.valueAt(i);
            if (p == null) {
                continue;
            }
            boolean compareSerialNumberResult = true;
            if (serialNumber != null) {
                compareSerialNumberResult = serialNumber.equals(p.serialNumber);
            }
            if (id == p.id && productId == p.pid && vendorId == p.vid && compareSerialNumberResult) {
                // Deletes by key and leaves the loop at once, so the cached size and index are
                // never used after the array shrinks.
                this.printerArray.delete(p.id);
                sendMessage(p, DETACH_WHAT);
                break;
            }
        }
    }

    private void deny(UsbDevice usbDevice) {
        // Builds a printer description only to report the denial; it is never stored in
        // printerArray.
        Printer printer = new RalsalorPrinter(context);
        int vid = usbDevice.getVendorId();
        int pid = usbDevice.getProductId();
        UsbPair pair = new UsbPair(vid, pid);
        printer.type = LABEL_PRINTERS.contains(pair) ? PRINTER_TYPE_LABEL : PRINTER_TYPE_RECEIPT;
        printer.pid = pid;
        printer.vid = vid;
        printer.id = usbDevice.getDeviceId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            printer.serialNumber = usbDevice.getSerialNumber();
            printer.name = usbDevice.getProductName();
        }
        sendMessage(printer, DENY_WHAT);
    }

    /**
     * Without a handler the message is dropped; setHandler replays attach messages for printers
     * stored before then.
     */
    private void sendMessage(Printer printer, int what) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage(what);
        Bundle bundle = message.getData();
        bundle.putInt("id", printer.id);
        bundle.putInt("pid", printer.pid);
        bundle.putInt("vid", printer.vid);
        bundle.putInt("type", printer.type);
        bundle.putInt("transType", printer.transType);
        bundle.putString("name", printer.name);
        bundle.putString("serialNumber", printer.serialNumber);
        // Id 0 is reported as the internal printer.
        bundle.putBoolean("internal", printer.id == 0);
        bundle.putBoolean("permissionGranted", printer.permissionGranted);
        message.sendToTarget();
    }

    /**
     * 申请设备权限，已有请求进行中时加入队列等待
     */
    private synchronized void requestPermission(UsbDevice usbDevice) {
        // Devices without interfaces and devices that already have permission return at once and
        // leave requestingPermission unchanged.
        if (usbDevice.getInterfaceCount() <= 0) {
            return;
        }
        UsbManager uManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (uManager.hasPermission(usbDevice)) {
            return;
        }
        // Only one dialog is outstanding at a time; later devices wait in mTasks until the
        // permission broadcast clears the flag.
        if (requestingPermission) {
            mTasks.offer(usbDevice);
        } else {
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PRINTER_PERMISSION), 0);
            uManager.requestPermission(usbDevice, pi);
            requestingPermission = true;
        }
    }

    private boolean isPrinter(UsbDevice usbDevice) {
        int interfaceCount = usbDevice.getInterfaceCount();
        boolean isPrinter = false;
        for (int i = 0; i < interfaceCount; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            // Any interface of class 7 marks the device a printer; otherwise its vid/pid must be
            // in NON_STANDARD_PRINTERS.
            isPrinter = usbInterface != null && usbInterface.getInterfaceClass() == 7;
            if (isPrinter) {
                break;
            }
        }
        if (!isPrinter) {
            UsbPair pair = new UsbPair(usbDevice.getVendorId(), usbDevice.getProductId());
            isPrinter = NON_STANDARD_PRINTERS.contains(pair);
        }
        return isPrinter;
    }
}
