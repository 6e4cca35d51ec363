/*
 * Relays the result of an add-members request to the chat room detail view. A failure message goes
 * to showRoomError, and success passes the originally requested member list together with the
 * server string. Loading is dismissed when the call ends.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import java.util.List;

public class ChatRoomAddMembersCallback extends ApiObserver<String> {
    private final ChatRoomPresenter presenter;
    private final List members;

    public ChatRoomAddMembersCallback(ChatRoomPresenter presenter, List members) {
        this.presenter = presenter;
        this.members = members;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.showRoomError(message);
    }

    @Override
    public void onSuccess(String first) {
        presenter.view.showRoomMembers(members, first);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissLoading();
    }
}
