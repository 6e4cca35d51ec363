package core.sdk.im.client.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of RemoteService: register asks the IM connection to authorise this client,
 * unregister drops a user. The service runs in the app's process, so callers get the Stub itself.
 */
public interface IRemoteConnection extends IInterface {

    void register(String token, String clientId) throws RemoteException;

    void unregister(String userId) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteConnection {
        public static final String DESCRIPTOR = "core.sdk.im.client.aidl.IRemoteConnection";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The interface behind a binder handed to onServiceConnected, or null for another binder.
         */
        public static IRemoteConnection asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IRemoteConnection ? (IRemoteConnection) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
