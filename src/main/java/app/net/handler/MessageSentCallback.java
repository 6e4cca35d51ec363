package app.net.handler;

import app.net.observer.SuccessObserver;
import app.util.RxBus;
import app.message.MessageHandler;
import app.chat.sync.RemoteSendManager;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.MessageResp;

/**
 * Message general send handler
 */
public final class MessageSentCallback extends SuccessObserver<Message> {
    public final MessageResp response;

    public MessageSentCallback(MessageResp response) {
        this.response = response;
    }

    @Override
    public void onSuccess(Message msg) {
        msg.setMsgSvrId(String.valueOf(response.getMsgSvrId()));
        msg.setLocMsgId(String.valueOf(response.getLocMsgId()));
        // Status 4 marks the message as sent; the error path uses 8.
        msg.setSendStatus(4);
        // The original talker
        msg.setFromWechatId(msg.getFromWechatId());
        // Talker
        msg.setToWechatId(msg.getToWechatId());
        // Show on the screen
        if (msg.getStatus() == 0) RxBus.getInstance().post(msg);
        // Remove from the collection
        RemoteSendManager.getInstance().removePending(msg.getClientMsgId());
        // Update conversation
        new MessageHandler.ConversationUpdater(msg, null, null, null).buildObservable().subscribe();
    }
}
