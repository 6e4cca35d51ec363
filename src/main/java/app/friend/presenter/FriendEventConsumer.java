package app.friend.presenter;

import com.brinetra.apollo.bean.event.FriendEvent;

import app.util.RxBus;

import io.reactivex.functions.Consumer;

/**
 * Runs on the main thread after a removed friend has been saved and cleaned up. It posts a type 2
 * friend event for that friend on the bus, then passes the server's reply text to showReasonError.
 */
public final class FriendEventConsumer<T> implements Consumer<Long> {

    public final FriendDeleteCallback owner;
    public final String remark;

    public FriendEventConsumer(FriendDeleteCallback callback, String str) {
        this.owner = callback;
        this.remark = str;
    }

    @Override
    public final void accept(Long rowId) {
        RxBus.getInstance().post(new FriendEvent(2, this.owner.friend));
        this.owner.presenter.view.showReasonError(this.remark);
    }
}
