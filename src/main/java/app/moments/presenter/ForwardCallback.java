/*
 * Network callback for the reply request sent by MomentsPresenter.sendReply, routing its outcome
 * to the presenter's view.
 */
package app.moments.presenter;

import app.net.callback.ApiObserver;

public class ForwardCallback extends ApiObserver<String> {
    public final MomentsPresenter presenter;

    public ForwardCallback(MomentsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        // A failure message is passed to the view's onLikeSent.
        presenter.view.onLikeSent(msg);
    }

    @Override
    public void onSuccess(String model) {
        // A successful response string is passed to the view's onCommentSent.
        presenter.view.onCommentSent(model);
    }

    @Override
    public void hideLoading() {
        // Closes the dialog that subscribeWithDialog opened for the reply request.
        presenter.view.dismissPresenterDialog();
    }
}
