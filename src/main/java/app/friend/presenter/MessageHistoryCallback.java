/*
 * Shows the results of ChatPresenter.searchMessages along with the smallest and largest message
 * ids in the list, and sends any failure message to showMessageError.
 */
package app.friend.presenter;

import app.friend.view.MessageView;
import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.Message;

import java.util.List;

public class MessageHistoryCallback extends ApiObserver<List<Message>> {

    public final ChatPresenter presenter;

    public MessageHistoryCallback(ChatPresenter chatPresenter) {
        presenter = chatPresenter;
    }

    @Override
    public void onSuccess(List<Message> model) {
        // Both bounds start at 0, so an empty list reports 0 and 0. Example: ids 12, 5, 30 give
        // msgIdLt 5 and msgIdGt 30. Each msgId must fit in an int, because it is stored with
        // Integer.parseInt.
        int msgIdLt = 0;
        int msgIdGt = 0;
        for (Message message : model) {
            if (Long.parseLong(message.getMsgId()) > msgIdGt) {
                msgIdGt = Integer.parseInt(message.getMsgId());
            }
            // msgIdLt 0 means "not set yet", so the first message always sets it. Later messages
            // replace it only when their id is smaller.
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
