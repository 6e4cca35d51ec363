/*
 * Delivers a loaded chat room detail to the detail view and sends failure messages to
 * showRoomMessage. It also dismisses the loading dialog that ChatRoomPresenter.loadChatRoom opens.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.ChatRoomDetailBean;

public class ChatRoomDetailCallback extends ApiObserver<ChatRoomDetailBean> {
    private final ChatRoomPresenter presenter;

    public ChatRoomDetailCallback(ChatRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ChatRoomDetailBean beans) {
        presenter.view.showRoomDetail(beans);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissLoading();
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.showRoomMessage(message);
    }
}
