/*
 * Ends ChatDetailPresenter.loadChatDetail: hides loading and shows the chat's draft via
 * showNotice, or on error hides loading, toasts the message, then lets the superclass handle it.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.observer.SuccessObserver;

public class TextResultObserver extends SuccessObserver<String> {

    public final ChatDetailPresenter presenter;

    public TextResultObserver(ChatDetailPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onSuccess(String notice) {
        presenter.view.hideLoading();
        presenter.view.showNotice(notice);
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.view.hideLoading();
        presenter.view.showToast(throwable.getMessage());
        super.onError(throwable);
    }
}
