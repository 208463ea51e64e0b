// Stand-in for the Hisense HK716 POS SDK (vendor AIDL, not served): a device that is not rebuilt,
// only the members the device code calls. The HK716 service implements these interfaces; there is
// no such service on this machine.
// hk716Api hands out the device interfaces; Stub.asInterface returns the service bound in this
// process (a binder made from a Stub), or null for any other binder.
package com.hisense.pos.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface hk716Api extends IInterface {

    Printer getPrinter() throws RemoteException;

    LD getLd() throws RemoteException;

    Scanner getScanner() throws RemoteException;

    MagCard getMagCard() throws RemoteException;

    abstract class Stub extends Binder implements hk716Api {

        private static final String DESCRIPTOR = "com.hisense.pos.aidl.hk716Api";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static hk716Api asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof hk716Api ? (hk716Api) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
