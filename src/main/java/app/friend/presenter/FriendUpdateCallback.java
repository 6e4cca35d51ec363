/*
 * After a synced friend has been saved, announces the change on the bus with two events. One is a
 * type 1 friend event carrying the friend, the other a type 2 conversation event with no
 * conversation. The row id is ignored.
 */
package app.friend.presenter;

import app.net.observer.SuccessObserver;
import app.util.RxBus;

import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.bean.event.FriendEvent;

public class FriendUpdateCallback extends SuccessObserver<Long> {

    public final FriendDetailSyncCallback callback;

    public FriendUpdateCallback(FriendDetailSyncCallback syncCallback) {
        this.callback = syncCallback;
    }

    @Override
    public void onSuccess(Long aLong) {
        RxBus.getInstance().post(new FriendEvent(1, callback.friend));
        RxBus.getInstance().post(new ConversationEvent(2, null));
    }
}
