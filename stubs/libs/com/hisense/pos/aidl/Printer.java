// Stand-in for the Hisense HK716 POS SDK (vendor AIDL, not served): a device that is not rebuilt,
// only the members the device code calls. The HK716 service implements these interfaces; there is
// no such service on this machine.
package com.hisense.pos.aidl;

import android.os.RemoteException;

public interface Printer {

    int printerConfig(int baudRate, boolean flowControl) throws RemoteException;

    int initPrinter(int mode) throws RemoteException;

    int printStatus() throws RemoteException;

    int printSend(byte[] data, int length) throws RemoteException;

    int closePrinter() throws RemoteException;

    int printOpenCashBox() throws RemoteException;
}
