/*
 * USB printer backed by the UsbPrint singleton, which is addressed by this device's id. Direct
 * printing requires permissionGranted, and -100 is returned when it is missing. When the plain
 * printUsb gets -100 back from doPrint, it also broadcasts ACTION_USB_PRINT with the bytes. The
 * callback and invoice variants print nothing themselves; they only send broadcasts carrying the
 * data.
 */
package com.ralsalor.embed.device.printer;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralsalor.embed.device.print.UsbPrint;

public class RalsalorPrinter extends Printer {

    private static final String ACTION_USB_PRINT = "action.usb.print";
    private static final String ACTION_BACK_USB_PRINT = "action.cash.back.usb.print";
    private static final String ACTION_INVOICE_PRINT = "action.invoice.print";
    private static final int TYPE_SPRT58 = 1;
    private static final int TYPE_COMMON = 0;

    public RalsalorPrinter(Context context) {
        super(context);
    }

    @Override
    public int printUsb(byte[] pos) {
        if (permissionGranted) {
            UsbPrint printUtil = UsbPrint.getInstance(context);
            int result = printUtil.doPrint(pos, id, TYPE_COMMON);
            if (result == -100) {
                Intent intent = new Intent(ACTION_USB_PRINT);
                intent.putExtra(DATA_POS, pos);
                context.sendBroadcast(intent);
            }
            return result;
        } else {
            Log.w("Printer", "Device = " + getId() + ", no permission for print.");
            return -100;
        }
    }

    @Override
    public int printUsb(byte[] bytes, int type) {
        return permissionGranted
                ? UsbPrint.getInstance(context).doPrint(bytes, id, type)
                : -100;
    }

    @Override
    public void printUsb(byte[] pos, int type, String totalPayId, String callbackAction) {
        Intent intent = new Intent(ACTION_USB_PRINT);
        intent.putExtra(DATA_POS, pos);
        intent.putExtra(DATA_CALLBACK_ACTION, callbackAction);
        intent.putExtra(DATA_TOTALPAY_ID, totalPayId);
        intent.putExtra(DATA_TYPE, type);
        context.sendBroadcast(intent);
    }

    @Override
    public void printInvoice(byte[] pos, String totalPayId, String callbackAction) {
        Intent intent = new Intent(ACTION_INVOICE_PRINT);
        intent.putExtra(DATA_POS, pos);
        if (callbackAction != null) {
            intent.putExtra(DATA_CALLBACK_ACTION, callbackAction);
        }
        intent.putExtra(DATA_TOTALPAY_ID, totalPayId);
        context.sendBroadcast(intent);
    }

    @Override
    void checkType(boolean embedded) {
        if (this.vid == 4070 && embedded) {
            // query the printer model; a reply starting with 0xFF 0xFF 0xFF 0xF0 marks type 2
            byte[] result = UsbPrint.getInstance(context)
                    .sendCmd(id, new byte[]{0x1F, 0x1B, 0x1A, 0x01, 0x01, 0x02});
            // Java bytes are signed, so the marker bytes are compared as negative values. A reply
            // of 4 bytes or fewer gives type 1.
            if ((result.length > 4)
                    && result[0] == -1
                    && result[1] == -1
                    && result[2] == -1
                    && result[3] == -16) {
                this.type = 2;
            } else {
                this.type = 1;
            }
        }
    }
}
