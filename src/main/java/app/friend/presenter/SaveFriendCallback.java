/*
 * Completes AddCustomerPresenter.uploadCustomer once the server accepts it. It marks the friend
 * with status 1, inserts it locally, clears its conversation and messages for userId, then posts a
 * FriendEvent with code 2 and shows the server's prompt. A server failure or an error from the
 * insert is shown through showResult.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;
import app.util.RxBus;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SaveFriendCallback extends ApiObserver<String> {
    private final AddCustomerPresenter presenter;
    private final FriendBean friend;
    private final long userId;

    public SaveFriendCallback(AddCustomerPresenter presenter, FriendBean friend, long userId) {
        this.presenter = presenter;
        this.friend = friend;
        this.userId = userId;
    }

    @Override
    public void onSuccess(String first) {
        // The status is set on the shared FriendBean before the insert, so both the stored row and
        // the object posted in the event carry it.
        friend.setCStatus(1);
        Single.fromCallable(() -> AppDatabase.getInstance().getFriendDao().insert(friend))
                .doAfterSuccess(aLong -> {
                    // The friend's conversation and messages on this account are removed only
                    // after the friend insert succeeds; userId is the friend's personal id.
                    AppDatabase.getInstance().getConversationDao().deleteByFriendId(friend.getFriendsId(), userId);
                    AppDatabase.getInstance().getMessageDao().deleteByFriendAndPersonal(friend.getFriendsId(), userId);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Event code 2 carries the updated friend, and listeners receive it on the
                    // main thread.
                    RxBus.getInstance().post(new FriendEvent(2, friend));
                    presenter.view.showPrompt(first);
                }, throwable -> presenter.view.showResult(throwable.getMessage()));
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.showResult(message);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissLoading();
    }
}
