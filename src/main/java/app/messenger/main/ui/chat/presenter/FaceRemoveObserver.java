/*
 * Ends ChatDetailPresenter.removeFace: hides loading, scrolls the chat to the bottom once the face
 * is deleted on the server and locally, or shows a failure's code and message.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.callback.ApiObserver;

public class FaceRemoveObserver extends ApiObserver<Boolean> {

    public final ChatDetailPresenter presenter;

    public FaceRemoveObserver(ChatDetailPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onSuccess(Boolean baseResult) {
        presenter.view.scrollToBottom();
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showResult(code, msg);
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }
}
