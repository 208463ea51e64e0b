// Stand-in for the Hisense HK716 POS SDK (vendor AIDL, not served): a device that is not rebuilt,
// only the members the device code calls. The HK716 service implements these interfaces; there is
// no such service on this machine.
// LD is the customer display.
package com.hisense.pos.aidl;

import android.os.RemoteException;

public interface LD {

    int initLD(int baudRate) throws RemoteException;

    int displayText(int type, int length, byte[] text) throws RemoteException;
}
