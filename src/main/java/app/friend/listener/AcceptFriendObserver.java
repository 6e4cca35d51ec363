/*
 * Reacts to the result of accepting a friend request as an RxJava Observer tied to a
 * NewFriendActivity, holding the personalId, fromWechatId and ticket of that request. When the
 * stream completes, it asks the activity's presenter to reload the new-friends list with those
 * three values. When the stream fails, it reports code -1 and the error message to the activity.
 */
package app.friend.listener;

import com.brinetra.apollo.ui.friend.ui.NewFriendActivity;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class AcceptFriendObserver implements Observer<Object> {
    public final NewFriendActivity activity;

    @Override
    public void onNext(Object t) {
        // Each emitted item must be a Number, or the cast throws ClassCastException.
        this.onValue(((Number) t).longValue());
    }

    public final long personalId;
    public final String fromWechatId;
    public final String ticket;

    public AcceptFriendObserver(NewFriendActivity activity, long personalId, String fromWechatId, String ticket) {
        this.activity=activity;
        this.personalId = personalId;
        this.fromWechatId = fromWechatId;
        this.ticket = ticket;

    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // String.valueOf turns a null message into the text "null", so the activity always gets a
        // string.
        this.activity.onNewFriendError(-1, String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
        // The reload is passed the same three values the observer was built with.
        NewFriendActivity.getMvpPresenter(this.activity).loadNewFriends(this.personalId, this.fromWechatId, this.ticket);
    }

    public void onValue(long value) {
    }
}
