/*
 * Abstract base for printer devices. It holds descriptive fields that subclasses fill in and
 * requires printUsb(byte[]), which the other variants build on. The PrintCallback variant always
 * runs on AsyncExecutor. The deprecated four-argument variant runs inline off the main thread and
 * on AsyncExecutor from the main thread, then reports through sendPrintResultBroadcast. In both
 * variants an exception counts as -1, and any result of 0 or more counts as success.
 */
package com.ralsalor.embed.device.printer;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ralsalor.embed.device.AsyncExecutor;
import com.ralsalor.embed.device.Device;
import com.ralsalor.embed.device.print.PrintCallback;

import java.io.IOException;

public abstract class Printer extends Device {

    /**
     * Intent extra keys. Only DATA_MESSAGE is public; the others are package-private so that
     * subclasses in this package can build the same intents.
     */
    public static final String DATA_MESSAGE = "msg";
    static final String DATA_POS = "data.pos";
    static final String DATA_SUCCESS = "success";
    static final String DATA_CALLBACK_ACTION = "data.callback.action";
    static final String DATA_TOTALPAY_ID = "data.totalpay.id";
    static final String DATA_TYPE = "data.type";

    protected Context context;
    protected int id;
    protected String name;
    protected int transType;
    protected int vid;
    protected int pid;
    protected String serialNumber;
    protected int type;
    protected boolean embed;
    protected boolean permissionGranted;

    public Printer(Context context) {
        this.context = context;
    }

    /**
     * Does nothing here; subclasses override it to refine type.
     */
    void checkType(boolean embedded) {
    }

    public abstract int printUsb(byte[] bytes);

    /**
     * The type argument is ignored unless a subclass overrides this method.
     */
    public int printUsb(byte[] bytes, int type) {
        return printUsb(bytes);
    }

    /**
     * The callback gets the raw result plus "OK" when it is 0 or more and "Failed" otherwise; a
     * null callback just drops the result.
     */
    public void printUsb(final byte[] pos, final PrintCallback callback) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int result = -1;
                try {
                    result = printUsb(pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String msg = result >= 0 ? "OK" : "Failed";
                if (callback != null) {
                    callback.onResult(result, msg);
                }
            }
        });
    }

    /**
     * Package-private but overridden by subclasses. HisensePrinter widens it to public and changes
     * the success test.
     */
    @Deprecated
    void printUsb(final byte[] pos, final int type, final String totalPayId, final String callbackAction) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    int result = -1;
                    try {
                        result = printUsb(pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (callbackAction != null) {
                        sendPrintResultBroadcast(totalPayId, callbackAction, type, result >= 0);
                    }
                }
            });
        } else {
            int result = -1;
            try {
                result = printUsb(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (callbackAction != null) {
                sendPrintResultBroadcast(totalPayId, callbackAction, type, result >= 0);
            }
        }
    }

    @Deprecated
    public void printInvoice(byte[] pos, String totalPayId, String callbackAction) {
        // Always uses type 0.
        printUsb(pos, 0, totalPayId, callbackAction);
    }

    @Override
    public String toString() {
        return "Printer[mId=" + id + ",mName=" + name + ",mVendorId=" + vid + ",mProductId=" + pid + ",mSerialNumber="
                + serialNumber + "]";
    }

    /**
     * Four specific vendor ids give 1 and every other value gives 0. For example, vid 0x0483 gives
     * 1, and an unset vid of 0 gives 0.
     */
    public int getProviderAdvice() {
        switch (vid) {
            case 0x0483:
                return 1;
            case 0x0471:
                return 1;
            case 0x067b:
                return 1;
            case 0x1FC9:
                return 1;
        }
        return 0;
    }

    @Override
    protected void open() throws IOException {
    }

    @Override
    protected void close() {
    }

    /**
     * The broadcast action is the caller's callback action, and its extras are the success flag,
     * the payment id and the type. Nothing is sent when context is null.
     */
    protected void sendPrintResultBroadcast(String totalPayId, String action, int type, boolean result) {
        Intent intent = new Intent(action);
        intent.putExtra(DATA_SUCCESS, result);
        intent.putExtra(DATA_TOTALPAY_ID, totalPayId);
        intent.putExtra(DATA_TYPE, type);
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    public int getVid() {
        return vid;
    }

    public int getPid() {
        return pid;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getName() {
        return name;
    }

    public boolean isEmbed() {
        return embed;
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    public int getTransType() {
        return transType;
    }
}
