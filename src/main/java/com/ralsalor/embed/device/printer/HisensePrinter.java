/*
 * Drives a printer reached through a remote AIDL Printer binder, and also opens the cash box
 * attached to it. setPrinter stores the binder and starts a background thread that keeps calling
 * init until it succeeds or gives up. sendPrint calls init on demand and then passes the bytes to
 * printSend. The inited flag is shared by the retry thread, printing and drawer opening. embed
 * mirrors inited, and the "printer" key in the "Peripheral" preferences records whether the retry
 * loop last ended in success (1) or failure (-1).
 */
package com.ralsalor.embed.device.printer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.ralsalor.embed.device.AsyncExecutor;
import com.ralsalor.embed.device.cashdrawer.CashDrawerOperator;

public class HisensePrinter extends Printer implements CashDrawerOperator {

    private com.hisense.pos.aidl.Printer printer;

    private boolean inited;

    /**
     * Name, serial and type are fixed values, and embed stays false until init succeeds.
     */
    public HisensePrinter(Context context) {
        super(context);
        this.name = "Hisense Printer";
        this.serialNumber = "hisense";
        this.type = 1;
        this.embed = false;
    }

    @Override
    public int printUsb(byte[] pos) {
        return sendPrint(pos);
    }

    @Override
    public void printUsb(final byte[] pos, final int type, final String totalPayId, final String callbackAction) {
        if (pos == null) {
            return;
        }

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    int result = sendPrint(pos);
                    if (callbackAction != null) {
                        sendPrintResultBroadcast(totalPayId, callbackAction, type, result == 0);
                    }
                }
            });
        } else {
            int result = sendPrint(pos);
            if (callbackAction != null) {
                sendPrintResultBroadcast(totalPayId, callbackAction, type, result == 0);
            }
        }
    }

    /**
     * If the first init fails and the stored flag is -1 (an earlier loop gave up), no retries are
     * made. Otherwise up to 60 more attempts follow, each with a 10 s sleep, so about 10 minutes
     * at most. The outcome is written only when the stored value is not 1, so an earlier success
     * is never changed to -1.
     */
    public void setPrinter(com.hisense.pos.aidl.Printer printer) {
        this.printer = printer;
        new Thread(new Runnable() {

            @Override
            public void run() {
                boolean initResult = init();
                if (!initResult) {
                    SharedPreferences pref = context.getSharedPreferences("Peripheral", Context.MODE_PRIVATE);
                    int printer = pref.getInt("printer", 0);
                    if (printer == -1) {
                        return;
                    }

                    int maxRetry = 60;
                    int retry = 0;
                    while (!initResult && retry++ < maxRetry) {
                        initResult = init();
                        SystemClock.sleep(10 * 1000);
                    }

                    if (printer != 1) {
                        SharedPreferences.Editor editor = pref.edit();
                        if (initResult) {
                            editor.putInt("printer", 1);
                        } else {
                            editor.putInt("printer", -1);
                        }
                        editor.apply();
                    }
                }
            }
        }).start();
    }

    /**
     * Synchronized so the retry thread and print callers cannot configure the printer at the same
     * time. Once inited is true it returns at once. Both printerConfig and initPrinter must return
     * 0, and then printStatus must be 0 or more. The &= can only clear inited, never set it. The
     * PRINTER_INITIALIZED broadcast goes out only on a call that actually succeeds, because later
     * calls return early.
     */
    private synchronized boolean init() {
        if (this.printer == null) {
            return false;
        }

        if (this.inited) {
            return true;
        }

        try {
            int ret1 = printer.printerConfig(115200, false);
            int ret2 = printer.initPrinter(0);
            this.inited = (ret1 == 0) && (ret2 == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        try {
            int status = this.printer.printStatus();
            this.inited &= status >= 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.embed = inited;

        if (this.inited) {
            context.sendBroadcast(new Intent("printer.hardware.host.action.PRINTER_INITIALIZED"));
        }
        Log.i("Printer1", "inited: " + this.inited);
        return inited;
    }

    /**
     * Any failure, including a null binder or a RemoteException, gives -1.
     */
    private int sendPrint(byte[] pos) {
        if (printer != null) {
            if (!inited) {
                init();
            }
            if (inited) {
                try {
                    return printer.printSend(pos, pos.length);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    @Override
    protected void close() {
        super.close();
        if (this.printer != null) {
            try {
                this.printer.closePrinter();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openDrawer() {
        if (printer != null) {
            if (inited) {
                try {
                    printer.printOpenCashBox();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getDrawerStatus() {
        return -1;
    }
}
