/*
 * Cash drawer that, after the base USB path, sends its own raw command through the IWoyouService
 * binder with a callback that only logs raised exceptions. The service may be null at construction
 * and supplied later through setWoyouService; while it is null, only the base path runs. A
 * RemoteException from the call is printed and swallowed. Status is always -1.
 */
package com.ralsalor.embed.device.cashdrawer;

import android.os.RemoteException;
import android.util.Log;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiCashDrawer extends CashDrawer {

    private static final byte[] OPEN_CASH_DRAWER_CMD = {0x10, 0x14, 0x00, 0x00, 0x00};

    private IWoyouService woyouService;

    private final ICallback.Stub callback = new ICallback.Stub() {

        @Override
        public void onRunResult(boolean b) throws RemoteException {

        }

        @Override
        public void onReturnString(String s) throws RemoteException {

        }

        @Override
        public void onRaiseException(int i, String s) throws RemoteException {
            Log.i("drawer", "msg: " + s);
        }
    };

    public SunmiCashDrawer(IWoyouService woyouService) {
        this.woyouService = woyouService;
    }

    @Override
    public void openDrawer() {
        super.openDrawer();
        if (woyouService != null) {
            try {
                woyouService.sendRAWData(OPEN_CASH_DRAWER_CMD, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setWoyouService(IWoyouService woyouService) {
        this.woyouService = woyouService;
    }

    @Override
    public int getDrawerStatus() {
        return -1;
    }
}
