/*
 * Routes the cluster-creation result to the view: a failure message goes to showGroupId, the
 * success string to showGroupName, and loading ends by dismissing the presenter dialog.
 */
package app.account.login;

import app.net.callback.ApiObserver;

public class CreateGroupCallback extends ApiObserver<String> {
    public final CreateGroupPresenter presenter;

    public CreateGroupCallback(CreateGroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.showGroupId(message);
    }

    @Override
    public void onSuccess(String name) {
        presenter.view.showGroupName(name);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissPresenterDialog();
    }
}
