/*
 * Shows the friends from the local query started by FriendListPresenter.loadFriends, paired with
 * the friend that selected them, and dismisses loading. On error it prints the stack trace, shows
 * a fixed message through showSearchError and dismisses loading.
 */
package app.friend.presenter;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

public class FriendListCallback2 extends SuccessObserver<List<FriendBean>> {
    private final FriendListPresenter presenter;
    private final FriendBean friend;

    public FriendListCallback2(FriendListPresenter presenter, FriendBean friend) {
        this.presenter = presenter;
        this.friend = friend;
    }

    @Override
    public void onSuccess(List<FriendBean> beans) {
        presenter.view.showRelatedFriends(friend, beans);
        presenter.view.dismissLoading();
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
        presenter.view.showSearchError("操作失败");
        presenter.view.dismissLoading();
    }
}
