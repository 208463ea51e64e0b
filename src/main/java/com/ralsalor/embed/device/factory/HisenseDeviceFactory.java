/*
 * Builds the Hisense device set once in init and hands out the instances by device-type key.
 * Except on the HM386 model, the devices are created without their hardware handles; init then
 * starts and binds the HK716 service, and the connection callback fills in the printer, customer
 * display, scanner and mag card handles once the binder arrives. Until that callback runs, the
 * objects returned by getDevice exist but have no service handle set. The device fields are shared
 * between init, the callback and getDevice.
 */
package com.ralsalor.embed.device.factory;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.display.DisplayManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.ralsalor.embed.device.Device;
import com.ralsalor.embed.device.SupportBrand;
import com.ralsalor.embed.device.cashdrawer.CashDrawer;
import com.ralsalor.embed.device.cashdrawer.CashDrawerOperator;
import com.ralsalor.embed.device.cashdrawer.RalsalorCashDrawer;
import com.ralsalor.embed.device.cashdrawer.HisenseCashDrawer;
import com.ralsalor.embed.device.customerdisplay.CustomerDisplay;
import com.ralsalor.embed.device.customerdisplay.RalsalorCustomerDisplay;
import com.ralsalor.embed.device.customerdisplay.HisenseCustomerDisplay;
import com.ralsalor.embed.device.magcard.HisenseMagCardReader;
import com.ralsalor.embed.device.magcard.MagCardReader;
import com.ralsalor.embed.device.printer.RalsalorPrinter;
import com.ralsalor.embed.device.printer.HisensePrinter;
import com.ralsalor.embed.device.printer.Printer;
import com.ralsalor.embed.device.scanner.HisenseScanner;
import com.ralsalor.embed.device.scanner.Scanner;
import com.ralsalor.embed.device.seconddisplay.DefaultSecondDisplay;
import com.ralsalor.embed.device.seconddisplay.SecondDisplay;
import com.hisense.pos.aidl.hk716Api;

@SupportBrand("HISENSE")
public class HisenseDeviceFactory extends Device.Factory {

    /**
     * Each device field stays null until init runs, and getDevice returns whatever is held, null
     * included.
     */
    private Printer printer;
    private CashDrawer cashDrawer;
    private CustomerDisplay customerDisplay;
    private Scanner scanner;
    private MagCardReader magCardReader;
    private SecondDisplay secondDisplay;

    /**
     * Set from the binder on connection and cleared on disconnect; the devices keep the handles
     * they were given even after this is cleared.
     */
    private hk716Api hisense716Api;

    @Override
    public void init(Context context) {
        // The HM386 uses the Ralsalor devices and never binds the service, so the scanner, mag card
        // reader and second display stay null.
        if ("HM386".equalsIgnoreCase(android.os.Build.MODEL)) {
            this.printer = new RalsalorPrinter(context);
            this.cashDrawer = new RalsalorCashDrawer(context);
            this.customerDisplay = new RalsalorCustomerDisplay(context);
        } else {
            this.printer = new HisensePrinter(context);
            // The cash drawer is driven through the printer, so the printer must be created first
            // and must implement CashDrawerOperator or this cast throws ClassCastException.
            this.cashDrawer = new HisenseCashDrawer((CashDrawerOperator) this.printer);
            this.customerDisplay = new HisenseCustomerDisplay(context);
            this.scanner = new HisenseScanner();
            this.magCardReader = new HisenseMagCardReader();

            if (secondDisplayEnable(context)) {
                this.secondDisplay = new DefaultSecondDisplay(context);
            }
            // Binding comes last so every device the callback fills in already exists when it
            // fires.
            binding(context);
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            hisense716Api = hk716Api.Stub.asInterface(service);
            if (null != hisense716Api) {
                try {
                    // The type checks and null checks make the callback skip any device that was
                    // not created as a Hisense type, leaving it untouched.
                    if (printer instanceof HisensePrinter) {
                        ((HisensePrinter) printer).setPrinter(hisense716Api.getPrinter());
                    }

                    if (customerDisplay instanceof HisenseCustomerDisplay) {
                        ((HisenseCustomerDisplay) customerDisplay).setLd(hisense716Api.getLd());
                    }

                    if (null != scanner) {
                        ((HisenseScanner) scanner).setScanner(hisense716Api.getScanner());
                    }

                    if (null != magCardReader) {
                        ((HisenseMagCardReader) magCardReader).setMagCard(hisense716Api.getMagCard());
                    }

                } catch (RemoteException e) {
                    // A RemoteException from any getter stops the remaining assignments, so the
                    // devices after the failing one get no handle.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            hisense716Api = null;
        }
    };

    /**
     * Returns true only with two or more displays and more than 1000 MiB of total memory; for
     * example totalMem of 2147483648 bytes gives 2048 MiB and true, while exactly 1000 MiB gives
     * false. A null ActivityManager also yields false.
     */
    private boolean secondDisplayEnable(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        int num = displayManager.getDisplays().length;
        if (num >= 2) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            if (am != null) {
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                long totalM = mi.totalMem / 1024 / 1024;
                return totalM > 1000;
            }
        }
        return false;
    }

    @Override
    public Device getDevice(String deviceType) {
        // Unknown or null keys fall through to null; equals is called on the constant, so a null
        // deviceType does not throw.
        if ("dfirecash.device.printer".equals(deviceType)) {
            return printer;
        } else if ("dfirecash.device.cashdrawer".equals(deviceType)) {
            return cashDrawer;
        } else if ("dfirecash.device.display".equals(deviceType)) {
            return customerDisplay;
        } else if ("dfirecash.device.scanner".equals(deviceType)) {
            return scanner;
        } else if ("dfirecash.device.magcardreader".equals(deviceType)) {
            return magCardReader;
        } else if ("dfirecash.device.seconddisplay".equals(deviceType)) {
            return secondDisplay;
        }
        return null;
    }


    private void binding(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.hisense.hk716api");
        intent.setAction("com.hisense.pos.service.HK716Service");
        // Starting the service as well as binding keeps it running apart from this binding, and
        // BIND_AUTO_CREATE creates it if it is not yet running.
        context.startService(intent);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

}
