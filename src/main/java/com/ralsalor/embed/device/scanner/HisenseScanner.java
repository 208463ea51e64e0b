/*
 * Drives a barcode scanner reached through an AIDL interface; setScanner must supply the remote
 * object first, or startScan, stopScan, open and close do nothing. startScan opens the scanner if
 * needed and starts it. It then polls the scanner's buffer on a single background thread for up to
 * 10 seconds, decodes the first non-empty read as UTF-8 and passes it to the callback. The
 * volatile started flag is shared by the caller's thread and the poll loop: it blocks a second
 * start while a scan runs, and clearing it through stopScan ends the loop early. The poll loop
 * calls stopScan once it leaves the loop.
 */
package com.ralsalor.embed.device.scanner;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 海信扫码验证
 */

public class HisenseScanner extends Scanner {

    private com.hisense.pos.aidl.Scanner scanner;

    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    private boolean opened;

    /**
     * Written by callers and by the polling thread, so volatile makes each side see the other's
     * changes.
     */
    private volatile boolean started;

    @Override
    public void startScan( final ScanCallback scanCallback) {
        if (started) {
            return;
        }

        if (scanner != null) {
            if (!opened) {
                open();
            }

            try {
                // Only a return of 0 counts as started; any other code, or a RemoteException,
                // leaves started false and the method returns without polling.
                started = scanner.startScan() == 0;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if (!started) {
            return;
        }

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // One buffer is reused for every read, and readScanner is told its size of 200.
                byte[] readBuffer = new byte[200];
                int result = 0;
                long start = System.currentTimeMillis();

                // With a 200 ms sleep per pass, this gives at most about 50 reads in the 10-second
                // window, less the time the reads take.
                while (System.currentTimeMillis() - start < 10 * 1000) {
                    try {
                        result = scanner.readScanner(readBuffer, 200);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        result = 0;
                    }

                    if (result > 0) {
                        String code = null;
                        try {
                            // Only the first result bytes are decoded; if decoding throws, code
                            // stays null and the callback still receives null.
                            code = new String(readBuffer, 0, result, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        if (scanCallback != null) {
                            scanCallback.onScanResult(code);
                        }
                        break;
                    }

                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Checked after the sleep, so a stopScan from another thread ends the loop
                    // within about 200 ms.
                    if (!started) {
                        break;
                    }
                }

                // Reached after a result, a timeout or an external stop, so the scanner is told to
                // stop in each of these cases.
                stopScan();
            }
        });
    }

    @Override
    public void stopScan() {
        if (scanner != null) {
            try {
                int stopScanResult = scanner.stopScan();
                // started clears only when the remote stopScan returns 0; a nonzero return leaves
                // it true, and later startScan calls then return at once.
                started = stopScanResult != 0;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setScanner(com.hisense.pos.aidl.Scanner scanner) {
        this.scanner = scanner;
    }

    @Override
    protected void open() {
        if (scanner != null) {
            try {
                // opened holds openScanner's boolean; if it is false, the next startScan tries to
                // open again.
                opened = scanner.openScanner(1);
                Log.i("Device", "Scanner is opened: " + opened);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void close() {
        if (scanner != null) {
            try {
                // opened stays true when closeScanner reports failure.
                opened = !scanner.closeScanner();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
