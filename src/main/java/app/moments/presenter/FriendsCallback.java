/*
 * Callback for SendMomentsPresenter.loadFriends. It hands the friend list to the view, shows
 * failures as a toast and closes the loading dialog.
 */
package app.moments.presenter;

import app.friend.view3.FriendListView;
import app.net.callback.ApiObserver;
import app.util.ToastUtils;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

public class FriendsCallback extends ApiObserver<List<FriendBean>> {
    public final SendMomentsPresenter presenter;

    public FriendsCallback(SendMomentsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The list received here is either the server list or the local fallback that loadFriends
     * produces when the request fails.
     */
    @Override
    public void onSuccess(List<FriendBean> model) {
        ((FriendListView) presenter.view).onFriendsLoaded(model);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Uses the application context rather than the view, so the toast does not depend on which
        // screen is attached.
        ToastUtils.showToast(BrineTraApplication.getContext(), msg);
    }

    /**
     * Calls the base ApiObserver behaviour first, then closes the dialog that subscribeWithDialog
     * opened in loadFriends.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        presenter.view.dismissPresenterDialog();
    }
}
