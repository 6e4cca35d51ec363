/*
 * Reports the outcome of ChatRoomPresenter.saveChatRoom, which sends deleteChatroom. The failure
 * message goes to showRoomNotice, the success string goes to showRoomWarning, and hideLoading
 * dismisses the dialog.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

public class ChatRoomSaveCallback extends ApiObserver<String> {
    private final ChatRoomPresenter presenter;

    public ChatRoomSaveCallback(ChatRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.showRoomNotice(message);
    }

    @Override
    public void onSuccess(String first) {
        presenter.view.showRoomWarning(first);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissLoading();
    }
}
