/*
 * Prints through a remote IWoyouService by sending raw bytes to it. The blocking printUsb strips a
 * five-byte command starting with byte 27 and 'p' from either end, adds a separate paper-cut send
 * when the data ends in 27 and 'i', and waits briefly for the service callback. The overload with
 * a template id reports the outcome through sendPrintResultBroadcast instead of a return value.
 */
package com.ralsalor.embed.device.printer;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiPrinter extends Printer {

    // "\x1D\x56\x42\x00" cut paper command
    private static final byte[] CUT_PAPER_CMD = new byte[]{0x1D, 0x56, 0x42, 0x00};

    private IWoyouService woyouService;

    public SunmiPrinter(Context context, IWoyouService woyouService) {
        super(context);
        this.name = "Sunmi Printer";
        this.serialNumber = "sunmi";
        // Type 1 is the value PrinterManager uses for receipt printers.
        this.type = 1;
        this.embed = true;
        this.woyouService = woyouService;
    }

    @Override
    public int getProviderAdvice() {
        return 0;
    }

    @Override
    public int printUsb(byte[] cmd) {
        if (woyouService == null) return -1;
        // data[0] holds the result (0 success, -1 failure) and data[1] becomes 1 once the callback
        // or a RemoteException has finished the job.
        final byte[] data = new byte[2];
        ICallback.Stub callback = new ICallback.Stub() {

            @Override
            public void onRunResult(boolean isSuccess) throws RemoteException {
                if (!isSuccess) {
                    data[0] = -1;
                }
                data[1] = 1;
            }

            @Override
            public void onReturnString(String result) throws RemoteException {
                Log.i("print", "print result: " + result);
            }

            @Override
            public void onRaiseException(int code, String msg) throws RemoteException {
                data[0] = -1;
                data[1] = 1;
                Log.i("print", "onRaiseException: " + msg);
            }
        };

        byte[] printByte = null;
        if (cmd != null && cmd.length > 5) {
            // A trailing five-byte block starting with 27 and 'p' is dropped first; otherwise a
            // leading one is dropped, so a 20-byte command starting 27, 'p' sends bytes 5 to 19.
            // Commands of five bytes or fewer are sent unchanged.
            if (cmd[cmd.length - 5] == 27 && cmd[cmd.length - 4] == 'p') {
                printByte = new byte[cmd.length - 5];
                System.arraycopy(cmd, 0, printByte, 0, printByte.length);
            } else if (cmd[0] == 27 && cmd[1] == 'p') {
                printByte = new byte[cmd.length - 5];
                System.arraycopy(cmd, 5, printByte, 0, printByte.length);
            }
        }
        try {
            if (printByte != null) {
                woyouService.sendRAWData(printByte, callback);
                int len = printByte.length;
                // A cut command is sent as a second call when the data sent ends with 27 followed
                // by 'i'.
                if (len > 2 && printByte[len - 2] == 27 && printByte[len - 1] == 'i') {
                    woyouService.sendRAWData(CUT_PAPER_CMD, null);
                }
            } else {
                woyouService.sendRAWData(cmd, callback);
                if (cmd != null && cmd.length > 2 && cmd[cmd.length - 2] == 27 && cmd[cmd.length - 1] == 'i') {
                    woyouService.sendRAWData(CUT_PAPER_CMD, null);
                }
            }
        } catch (RemoteException e) {
            data[0] = -1;
            data[1] = 1;
            e.printStackTrace();
        }
        int index = 0;
        // Polls at most 10 times at 50 ms, about half a second; if no callback arrives by then
        // data[0] is still 0 and success is returned.
        while (data[1] == 0 && index++ < 10) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return data[0];
    }

    @Override
    public void printUsb(byte[] cmd, final int payTemplateId, final String totalPayId, final String action) {
        if (woyouService == null) return;
        ICallback.Stub callback = new ICallback.Stub() {

            @Override
            public void onRunResult(boolean isSuccess) throws RemoteException {
                // A null action suppresses the result broadcast on success or failure here, but
                // the exception paths below still broadcast.
                if (action == null) return;
                sendPrintResultBroadcast(totalPayId, action, payTemplateId, isSuccess);
            }

            @Override
            public void onReturnString(String result) throws RemoteException {
                Log.i("print", "print result: " + result);
            }

            @Override
            public void onRaiseException(int code, String msg) throws RemoteException {
                Log.i("print", "onRaiseException: " + msg);
                sendPrintResultBroadcast(totalPayId, action, payTemplateId, false);
            }
        };
        try {
            woyouService.sendRAWData(cmd, callback);
            // The cut command is always sent after the data, whatever bytes it ends with.
            woyouService.sendRAWData(CUT_PAPER_CMD, null);
        } catch (RemoteException e) {
            sendPrintResultBroadcast(totalPayId, action, payTemplateId, false);
            e.printStackTrace();
        }
    }

    /**
     * Replaces the service used by both printUsb methods; with null they return -1 or do nothing.
     */
    public void setWoyouService(IWoyouService service) {
        this.woyouService = service;
    }

}
