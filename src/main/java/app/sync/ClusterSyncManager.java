package app.sync;

import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.event.ConversationEvent;

/**
 * Fetches the user's group chats from the server again and writes them to the local database
 * through UserSession.syncContacts; the conversation list then reloads.
 */
public class ClusterSyncManager {

    public static final class Companion {
        public static final ClusterSyncManager INSTANCE = new ClusterSyncManager();

        public static ClusterSyncManager getInstance() {
            return INSTANCE;
        }
    }

    public void sync() {
        long userId = UserSession.getInstance().getUser().getUserId();
        if (userId == 0) {
            return;
        }
        ApiClient.getApi().getContacts(userId)
                .compose(ResponseTransformers.<FriendResult>resultTransformer())
                .subscribeOn(SchedulerTransformers.ioScheduler())
                .subscribe(result -> {
                    result.friendList = null;
                    UserSession.getInstance().syncContacts(result);
                    RxBus.getInstance().post(new ConversationEvent(ConversationEvent.TYPE_UPDATE_CHANGE_POSITION, null));
                }, e -> LogUtils.log(ClusterSyncManager.class.getName(), "sync failed:" + e));
    }
}
