/*
 * Reports the outcome of removing chat room members to the detail view. Failure text goes to
 * showRoomName and the success string to showRoomUpdate, and the loading dialog is dismissed when
 * the request ends.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

public class ChatRoomMemberCallback extends ApiObserver<String> {
    private final ChatRoomPresenter presenter;

    public ChatRoomMemberCallback(ChatRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.showRoomName(message);
    }

    @Override
    public void onSuccess(String first) {
        presenter.view.showRoomUpdate(first);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissLoading();
    }
}
