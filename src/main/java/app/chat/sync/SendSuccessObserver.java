/*
 * Runs once ConversationUpdater has saved the conversation: it posts the message with its send
 * status to listeners and removes its pending entry.
 */
package app.chat.sync;

import app.net.observer.SuccessObserver;
import app.util.RxBus;

import com.brinetra.apollo.bean.Conversation;

public class SendSuccessObserver extends SuccessObserver<Conversation> {

    public final SendMessageObserver sender;

    public SendSuccessObserver(SendMessageObserver sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        RxBus.getInstance().post(sender.message);
        PendingSendManager.getInstance().removePending(sender.message.getClientMsgId());
    }
}
