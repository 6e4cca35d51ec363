/*
 * Handles the result of the delete request started by CollectPresenter.deleteCollect: success
 * reports the deleted item's id to the view, and failure shows the error message.
 */
package app.chat.presenter;

import app.net.callback.ApiObserver;

public final class CollectDeleteCallback extends ApiObserver<Boolean> {

    public final CollectPresenter presenter;
    /**
     * Id of the item being deleted, kept because the Boolean result carries no id; onSuccess
     * ignores that Boolean and passes this id to setCollectStatus.
     */
    public final int $collectId;

    public CollectDeleteCallback(CollectPresenter collectPresenter, int i) {
        this.presenter = collectPresenter;
        this.$collectId = i;
    }

    @Override
    public void onSuccess(Boolean model) {
        this.presenter.view.setCollectStatus(this.$collectId);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.presenter.view.showCollectError(msg);
    }

    @Override
    public void hideLoading() {
        // Runs when loading ends, success or failure, and calls dismissPresenterDialog on the view.
        this.presenter.view.dismissPresenterDialog();
    }

}
