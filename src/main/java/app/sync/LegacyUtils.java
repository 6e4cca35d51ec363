package app.sync;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.chat.sync.OfflineSyncManager;
import app.chat.sync.RemoteSendManager;
import app.util.LogUtils;
import app.util.UserSession;
import c.a.b.a.apollo.ApplicationContextClient;
import core.sdk.im.client.aidl.IRemoteConnection;
import core.sdk.im.client.connection.ServerConnection;

import com.brinetra.apollo.bean.UserBean;
import com.brinetra.im.library.android.service.RemoteService;

/**
 * Starts and stops the IM stack for the logged-in user. sync runs RemoteService and binds it, and
 * registers the user on the bound connection (which connects the socket if needed and authorises
 * it); reset closes the socket and stops the service on logout.
 */
public class LegacyUtils {

    public static IRemoteConnection remoteConnection;
    public static Context boundContext;

    public static final ServiceConnection SERVICE_CONNECTION = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remoteConnection = IRemoteConnection.Stub.asInterface(service);
            register();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            remoteConnection = null;
        }
    };

    /**
     * Called after login, on a start with a stored user and when a reconnect finds the login
     * still valid.
     */
    public static void sync(Context context) {
        if (UserSession.getInstance().getUser().getUserId() == 0) {
            return;
        }
        if (remoteConnection != null) {
            register();
            return;
        }
        Context app = context.getApplicationContext();
        Intent intent = new Intent(app, RemoteService.class);
        app.startService(intent);
        if (boundContext == null) {
            boundContext = app;
            app.bindService(intent, SERVICE_CONNECTION, Context.BIND_AUTO_CREATE);
        }
    }

    public static void register() {
        UserBean user = UserSession.getInstance().getUser();
        if (remoteConnection == null || user.getUserId() == 0) {
            return;
        }
        try {
            remoteConnection.register(user.getToken(), String.valueOf(user.getUserId()));
        } catch (RemoteException e) {
            LogUtils.log(LegacyUtils.class.getName(), "register:" + e);
        }
    }

    public static void reset() {
        RemoteSendManager.setReady(false);
        ApplicationContextClient.getInstance().close();
        if (ServerConnection.instance != null) {
            ServerConnection.instance.close();
        }
        // the next user starts the offline sync from its own stored cursors
        OfflineSyncManager.instance = null;
        if (boundContext != null) {
            boundContext.unbindService(SERVICE_CONNECTION);
            boundContext.stopService(new Intent(boundContext, RemoteService.class));
            boundContext = null;
        }
        remoteConnection = null;
    }
}
