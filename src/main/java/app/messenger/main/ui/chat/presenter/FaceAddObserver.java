/*
 * Ends ChatDetailPresenter.addFace: hides the loading indicator, clears the view's messages once
 * the face is saved, and passes a failure's code and message to showResult.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.callback.ApiObserver;

public class FaceAddObserver extends ApiObserver<Boolean> {

    public final ChatDetailPresenter presenter;

    public FaceAddObserver(ChatDetailPresenter presenter) {this.presenter = presenter;}

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(Boolean model) {
        presenter.view.clearMessages();
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showResult(code, msg);
    }
}
