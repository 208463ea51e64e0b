// Stand-in for the Sunmi printer service AIDL (woyou.aidlservice.jiuiv5, not served): a device that
// is not rebuilt, only the members the device code calls. The Sunmi service implements
// IWoyouService; there is no such service on this machine.
// Stub.asInterface returns the service bound in this process (a binder made from a Stub), or null
// for any other binder.
package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    /**
     * 发送原始 ESC/POS 数据；callback 可为 null
     */
    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IWoyouService {

        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWoyouService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWoyouService ? (IWoyouService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
