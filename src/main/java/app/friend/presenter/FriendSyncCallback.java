/*
 * Handles the server contact sync started by FriendListPresenter.syncFriends. On success it sets
 * the stored sp_need_update_contacts flag to false and shows the synced friends. On failure it
 * calls loadFriends, whose own callback shows the local friends and dismisses loading.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;
import app.util.SpUtils;

import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

public class FriendSyncCallback extends ApiObserver<List<FriendBean>> {
    private final FriendListPresenter presenter;
    private final FriendBean friend;

    public FriendSyncCallback(FriendListPresenter presenter, FriendBean friend) {
        this.presenter = presenter;
        this.friend = friend;
    }

    @Override
    public void onSuccess(List<FriendBean> beans) {
        SpUtils.getDefaultPrefs().putBoolean2("sp_need_update_contacts", false);
        presenter.view.showRelatedFriends(friend, beans);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    public void onFailure(int code, String message) {
        // Fall back to the locally stored friends
        presenter.loadFriends(friend);
    }
}
