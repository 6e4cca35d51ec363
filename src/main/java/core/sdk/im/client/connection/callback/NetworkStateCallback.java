package core.sdk.im.client.connection.callback;

import android.net.ConnectivityManager;
import android.net.Network;

import com.brinetra.im.library.android.service.RemoteService;

/**
 * Reconnects the IM socket when a network becomes available.
 */
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final RemoteService service;

    public NetworkStateCallback(RemoteService service) {
        this.service = service;
    }

    @Override
    public void onAvailable(Network network) {
        service.connectServer();
    }
}
