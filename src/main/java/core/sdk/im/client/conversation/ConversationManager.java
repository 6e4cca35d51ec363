package core.sdk.im.client.conversation;

import app.chat.callback.SyncCallback;
import app.chat.sync.OfflineSyncManager;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.UserSession;
import core.sdk.im.client.connection.ServerConnection;
import core.sdk.im.client.connection.callback.ConnectionListener;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.event.ConversationEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one view of the IM conversations: tells the connection listeners of socket state
 * changes, has the conversation list reloaded when messages arrive (socket, offline sync or push)
 * and reports received messages to the server as read.
 */
public class ConversationManager {

    public static volatile ConversationManager instance;

    public static ConversationManager getInstance() {
        if (instance == null) {
            synchronized (ConversationManager.class) {
                if (instance == null) {
                    instance = new ConversationManager();
                }
            }
        }
        return instance;
    }

    public final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void onConnectionStateChanged(int state) {
        for (ConnectionListener listener : connectionListeners) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Has the conversation list reloaded from the database.
     */
    public void refresh() {
        RxBus.getInstance().post(new ConversationEvent(ConversationEvent.TYPE_UPDATE_CHANGE_POSITION, null));
    }

    /**
     * A page of offline messages has been stored.
     */
    public void saveMessages(List<Message> messages) {
        LogUtils.log(ConversationManager.class.getName(), "offline messages:" + messages.size());
        refresh();
    }

    /**
     * Reports a received message's chat (friend 1, group 2) as read for its work phone.
     */
    public void sendToServer(Message message) {
        boolean group = message.getClusterId() != 0;
        ApiClient.getApi()
                .readMessage(group ? message.getClusterId() : message.getFriendId(), group ? 2 : 1,
                        UserSession.getInstance().getUser().getUserId(), message.getPersonalId())
                .compose(ResponseTransformers.<Boolean>resultTransformer())
                .subscribeOn(SchedulerTransformers.ioScheduler())
                .subscribe(ok -> { }, e -> LogUtils.log(ConversationManager.class.getName(), "readMessage:" + e));
    }

    public void onNotificationArrived() {
        refresh();
    }

    /**
     * A push message means messages wait on the server; without a live socket they are fetched
     * by the offline sync.
     */
    public void handlePushMessage(String message) {
        LogUtils.log(ConversationManager.class.getName(), "push:" + message);
        ServerConnection connection = ServerConnection.instance;
        if (UserSession.getInstance().getUser().getUserId() != 0 && (connection == null || !connection.isConnected())) {
            OfflineSyncManager.getInstance().sync(new SyncCallback() {
                @Override
                public void onSuccess() {
                    refresh();
                }

                @Override
                public void onFail() {
                }
            });
        } else {
            refresh();
        }
    }
}
