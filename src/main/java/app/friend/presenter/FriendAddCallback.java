/*
 * Handles the reply to adding a chat-room member as a friend. Failure text goes to showMessage and
 * the success result string goes to showFailure. The presenter's dialog is dismissed when loading
 * ends.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

public class FriendAddCallback extends ApiObserver<String> {

    public final FriendPresenter presenter;

    public FriendAddCallback(FriendPresenter friendPresenter) {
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
