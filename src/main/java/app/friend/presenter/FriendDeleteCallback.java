/*
 * Finishes a friend removal locally once the server accepts it. The friend is marked with status 1
 * and saved, then its conversation and messages are cleared. Finally a friend event is posted and
 * the server's message is shown.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.FriendBean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class FriendDeleteCallback extends ApiObserver<String> {

    public final FriendBean friend;
    public final FriendRemovePresenter presenter;

    public FriendDeleteCallback(FriendRemovePresenter friendRemovePresenter, FriendBean friendBean) {
        this.presenter = friendRemovePresenter;
        this.friend = friendBean;
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        // On failure, the view gets the status code and message, and no local data changes.
        this.presenter.view.onReasonResult(statusCode, msg);
    }

    @Override
    public void onSuccess(String model) {
        // Set before the write, so FriendDeleteCallable stores the changed status.
        this.friend.setCStatus(1);
        // The insert and the cleanup run in that order on the io thread. FriendEventConsumer then
        // runs on the main thread with the server's reply text.
        Single
                .fromCallable(new FriendDeleteCallable(this))
                .doAfterSuccess(new FriendCleanupConsumer(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendEventConsumer(this, model));
    }

    @Override
    public void hideLoading() {
        this.presenter.view.dismissPresenterDialog();
    }
}
