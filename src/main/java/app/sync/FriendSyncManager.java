package app.sync;

import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.bean.event.GroupChangeEvent;

import io.reactivex.functions.Consumer;

/**
 * Fetches the user's contacts (friends and their groups) from the server again and writes them to the local database
 * through UserSession.syncContacts; the conversation list, the friend lists and, when groups were fetched, the
 * group list then reload.
 */
public class FriendSyncManager {

    public static final class Companion {
        public static final FriendSyncManager INSTANCE = new FriendSyncManager();

        public static FriendSyncManager getInstance() {
            return INSTANCE;
        }
    }

    public void sync() {
        sync(result -> result.chatrooms = null);
    }

    /**
     * Fetches the contacts, lets the caller drop the part it does not refresh, and stores the rest.
     */
    static void sync(Consumer<FriendResult> dropPart) {
        long userId = UserSession.getInstance().getUser().getUserId();
        if (userId == 0) {
            return;
        }
        ApiClient.getApi().getContacts(userId)
                .compose(ResponseTransformers.<FriendResult>resultTransformer())
                .subscribeOn(SchedulerTransformers.ioScheduler())
                .subscribe(result -> {
                    dropPart.accept(result);
                    UserSession.getInstance().syncContacts(result);
                    if (result.chatrooms != null) {
                        // syncContacts tells the friend lists itself; an open group list reloads on this
                        RxBus.getInstance().post(new GroupChangeEvent(1, null));
                    }
                    RxBus.getInstance().post(new ConversationEvent(ConversationEvent.TYPE_UPDATE_CHANGE_POSITION, null));
                }, e -> LogUtils.log(FriendSyncManager.class.getName(), "sync failed:" + e));
    }
}
