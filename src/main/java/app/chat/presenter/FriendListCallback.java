/*
 * Shows the friend list emitted by FriendListPresenter on the view; on error it shows the notice
 * "操作失败" and then passes the error to SuccessObserver.
 */
package app.chat.presenter;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

public final class FriendListCallback extends SuccessObserver<List<? extends FriendBean>> {

    public final FriendListPresenter presenter;

    public FriendListCallback(FriendListPresenter friendListPresenter) {
        this.presenter = friendListPresenter;
    }

    @Override
    public void onSuccess(List<? extends FriendBean> friendBeans) {
        this.presenter.view.showFriends(friendBeans);
    }

    @Override
    public void onError(Throwable e1) {
        this.presenter.view.showNotice("操作失败");
        super.onError(e1);
    }

    /**
     * Empty override, so nothing reaches the view when the stream completes.
     */
    @Override
    public void onComplete() {
    }

}
