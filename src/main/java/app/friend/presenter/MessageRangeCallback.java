/*
 * Shows the results of ChatPresenter.loadChatHistory, passing the lowest and highest message ids
 * found in the list to showMessages along with the messages themselves.
 */
package app.friend.presenter;

import app.friend.view.MessageView;
import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.Message;

import java.util.List;

public class MessageRangeCallback extends ApiObserver<List<Message>> {

    public final ChatPresenter presenter;

    public MessageRangeCallback(ChatPresenter chatPresenter) {
        presenter = chatPresenter;
    }

    @Override
    public void onSuccess(List<Message> model) {
        // Both start at 0, so an empty page reports 0 and 0. Example: ids 40, 41, 39 give msgIdGt
        // 41 and msgIdLt 39. Each id must parse as an int.
        int msgIdLt = 0;
        int msgIdGt = 0;
        for (Message message : model) {
            if (Long.parseLong(message.getMsgId()) > msgIdGt) {
                msgIdGt = Integer.parseInt(message.getMsgId());
            }
            // While msgIdLt is still 0, the first message sets it. After that, only a smaller id
            // replaces it.
            if (!(Long.parseLong(message.getMsgId()) < msgIdLt) && msgIdLt != 0) continue;
            msgIdLt = Integer.parseInt(message.getMsgId());
        }
        ((MessageView) presenter.view).showMessages(msgIdLt, msgIdGt, model);
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showMessageError(msg);
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }
}
