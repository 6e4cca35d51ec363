/*
 * Reports the outcome of ChatRoomPresenter.setChatRoomNotice. The failure message goes to
 * showRoomFailure, the success string goes to showRoomNotFound, and hideLoading dismisses the
 * dialog.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

public class ChatRoomNoticeCallback extends ApiObserver<String> {
    private final ChatRoomPresenter presenter;

    public ChatRoomNoticeCallback(ChatRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.showRoomFailure(message);
    }

    @Override
    public void onSuccess(String first) {
        presenter.view.showRoomNotFound(first);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissLoading();
    }
}
