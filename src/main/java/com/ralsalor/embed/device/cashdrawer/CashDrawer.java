/*
 * Base cash drawer: openDrawer writes a fixed byte command over USB to each eligible printer of
 * the CashTerminal instance, and the subclasses call it before their own device path. On the main
 * thread the work goes to AsyncExecutor; on any other thread it runs inline.
 */
package com.ralsalor.embed.device.cashdrawer;

import android.os.Looper;

import com.ralsalor.embed.device.AsyncExecutor;
import com.ralsalor.embed.device.CashTerminal;
import com.ralsalor.embed.device.Device;
import com.ralsalor.embed.device.printer.Printer;

import java.util.List;

public abstract class CashDrawer extends Device implements CashDrawerOperator {

    protected static final byte[] CMD_OPEN_CASH_DRAWER = new byte[] {0x1b, 0x70, 0x00, 0x32, (byte) 0xfa};

    @Override
    protected void open() {
    }

    @Override
    protected void close() {

    }

    @Override
    public void openDrawer() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            AsyncExecutor.execute(openRunnable);
        } else {
            openRunnable.run();
        }
    }

    private final Runnable openRunnable = new Runnable() {
        @Override
        public void run() {
            CashTerminal terminal = null;
            try {
                // A thrown IllegalArgumentException is only logged and leaves terminal null, so
                // nothing is sent.
                terminal = CashTerminal.getInstance(null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (terminal == null) {
                return;
            }
            List<Printer> printers = terminal.getPrinters();
            if (printers != null && printers.size() > 0) {
                for (Printer printer : printers) {
                    // Embedded printers, printers with id 0 and printers without granted
                    // permission get no command.
                    if (!printer.isEmbed() && printer.getId() != 0 && printer.isPermissionGranted()) {
                        printer.printUsb(CMD_OPEN_CASH_DRAWER, 100);
                    }
                }
            }
        }
    };

}
