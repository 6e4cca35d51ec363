/*
 * Handles the reply to a friend request. Failure text goes to showMessage and the success result
 * string goes to showFailure. The presenter's dialog is closed when loading ends.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

public class FriendOpCallback extends ApiObserver<String> {

    public final FriendPresenter presenter;

    public FriendOpCallback(FriendPresenter friendPresenter) {
        this.presenter = friendPresenter;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        presenter.view.showMessage(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.showFailure(result);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissPresenterDialog();
    }
}
