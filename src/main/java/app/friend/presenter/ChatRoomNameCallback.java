/*
 * Reports the outcome of ChatRoomPresenter.setChatRoomName. The failure message goes to
 * showRoomInfo, the success string goes to showRoomHint, and hideLoading dismisses the dialog.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

public class ChatRoomNameCallback extends ApiObserver<String> {
    private final ChatRoomPresenter presenter;

    public ChatRoomNameCallback(ChatRoomPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onFailure(int code, String message) {
        presenter.view.showRoomInfo(message);
    }

    @Override
    public void onSuccess(String first) {
        presenter.view.showRoomHint(first);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissLoading();
    }
}
