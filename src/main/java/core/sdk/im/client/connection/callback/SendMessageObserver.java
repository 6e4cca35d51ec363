package core.sdk.im.client.connection.callback;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.event.SendMessageEvent;
import com.brinetra.im.library.android.service.RemoteService;

/**
 * Once the outgoing message and its conversation are stored, hands the message to the IM client
 * to be sent; a failed store fails the send.
 */
public class SendMessageObserver extends SuccessObserver<Conversation> {
    public final RemoteService service;
    public final SendMessageEvent event;

    public SendMessageObserver(RemoteService service, SendMessageEvent event) {
        this.service = service;
        this.event = event;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        RemoteService.ensureImManager().sendMessage(event);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        event.getSendMsgCallback().onSendFail(event.getMessage());
    }
}
