/*
 * Receives an older page from ChatDetailPresenter.loadMessages, gives each outgoing message
 * (isSend == 1) the presenter's showName and headImageUrl, and appends the page; both values are
 * null until loadChatDetail has set them.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.Message;

import java.util.List;

public class HistoryMessageObserver extends SuccessObserver<List<Message>> {

    public final ChatDetailPresenter presenter;

    public HistoryMessageObserver(ChatDetailPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onSuccess(List<Message> messages) {
        for (Message message : messages) {
            if (message.getIsSend() == 1) {
                message.setNickName(presenter.showName);
                message.setHeadImage(presenter.headImageUrl);
            }
        }
        presenter.view.showMoreMessages(messages);
    }
}
