/*
 * Reports ChatDetailPresenter.sendMessage through showResult: code 0 with the returned string on
 * success, the server code and message on failure; it also hides the loading indicator.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.callback.ApiObserver;

public class MessageSendObserver extends ApiObserver<String> {

    public final ChatDetailPresenter presenter;

    public MessageSendObserver(ChatDetailPresenter presenter) {this.presenter = presenter;}

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(String data) {
        presenter.view.showResult(0, data);
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showResult(code, msg);
    }
}
