/*
 * Passes each friend list emitted by ContactListPresenter.loadFriends to view.showSearchResult;
 * errors and loading are left to SuccessObserver.
 */
package app.account.login;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

public class FriendListCallback extends SuccessObserver<List<FriendBean>> {

    public final ContactListPresenter presenter;

    public FriendListCallback(ContactListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<FriendBean> friendBeans) {
        presenter.view.showSearchResult(friendBeans);
    }
}
