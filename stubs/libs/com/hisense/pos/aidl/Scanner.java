// Stand-in for the Hisense HK716 POS SDK (vendor AIDL, not served): a device that is not rebuilt,
// only the members the device code calls. The HK716 service implements these interfaces; there is
// no such service on this machine.
package com.hisense.pos.aidl;

import android.os.RemoteException;

public interface Scanner {

    boolean openScanner(int mode) throws RemoteException;

    int startScan() throws RemoteException;

    int readScanner(byte[] buffer, int timeout) throws RemoteException;

    int stopScan() throws RemoteException;

    boolean closeScanner() throws RemoteException;
}
