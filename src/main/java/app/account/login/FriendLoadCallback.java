/*
 * Result of ContactListPresenter.loadGroups: the personals list goes to showFriends, a failure
 * message to showMessage, and the end of loading to the view's hideLoading.
 */
package app.account.login;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

public class FriendLoadCallback extends ApiObserver<List<FriendBean>> {

    public final ContactListPresenter presenter;

    public FriendLoadCallback(ContactListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<FriendBean> friendBeans) {
        presenter.view.showFriends(friendBeans);
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.showMessage(message);
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }
}
