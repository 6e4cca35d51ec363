package core.sdk.im.client.connection.callback;

import app.chat.callback.SyncCallback;
import app.chat.sync.OfflineSyncManager;
import app.chat.sync.RemoteSendManager;
import app.heartbeat.HeartbeatAlarm;
import app.util.LogUtils;
import app.util.UserSession;
import core.sdk.im.client.connection.ServerConnection;

import com.brinetra.im.library.android.service.RemoteService;

/**
 * Follows the IM socket's state for the service: once connected the heartbeat starts and the
 * offline messages are synced; when the socket is lost, sends wait again for the next
 * authorisation and the heartbeat stops; a failed connect is retried by the reconnect alarm.
 */
public class ConnectionListener {
    public final RemoteService service;

    public ConnectionListener(RemoteService service) {
        this.service = service;
    }

    public void onStateChanged(int state) {
        switch (state) {
            case ServerConnection.STATE_CONNECTED:
                HeartbeatAlarm.startHeart(service);
                OfflineSyncManager.getInstance().sync(new SyncCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.log(ConnectionListener.class.getName(), "offline sync done");
                    }

                    @Override
                    public void onFail() {
                        LogUtils.log(ConnectionListener.class.getName(), "offline sync failed");
                    }
                });
                break;
            case ServerConnection.STATE_INACTIVE:
            case ServerConnection.STATE_ERROR:
                RemoteSendManager.setReady(false);
                HeartbeatAlarm.stopHeart();
                break;
            case ServerConnection.STATE_CONNECT_FAILED:
                RemoteSendManager.setReady(false);
                if (UserSession.getInstance().getUser().getUserId() != 0) {
                    HeartbeatAlarm.startReconnection(service);
                }
                break;
            default:
                break;
        }
    }
}
