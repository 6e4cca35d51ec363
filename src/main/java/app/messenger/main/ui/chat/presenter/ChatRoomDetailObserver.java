/*
 * Receives the room detail from ChatDetailPresenter.loadChatRoom after it was saved in the chain;
 * it only hides the loading indicator, while success and failure do nothing.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.ChatRoomDetailBean;

public class ChatRoomDetailObserver extends ApiObserver<ChatRoomDetailBean> {

    public final ChatDetailPresenter presenter;

    public ChatRoomDetailObserver(ChatDetailPresenter presenter) {this.presenter = presenter;}

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(ChatRoomDetailBean model) {

    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
