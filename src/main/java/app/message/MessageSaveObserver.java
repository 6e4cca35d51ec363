/*
 * Finishes message handling. On success the original message is posted on the bus and, unless the
 * skip flag is set, sent on through the conversation manager. On error the message is marked with
 * status 2 and saved again on the io scheduler.
 */
package app.message;

import core.sdk.im.client.conversation.ConversationManager;
import app.net.observer.SuccessObserver;
import app.util.RxBus;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class MessageSaveObserver extends SuccessObserver<Conversation> {
    public final Message message;
    public final boolean skipServerSync;

    public MessageSaveObserver(Message message, boolean skip) {
        this.message = message;
        this.skipServerSync = skip;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        RxBus.getInstance().post(message);
        // The flag comes from handleMessage's needConfirmRead.
        if (!skipServerSync) {
            ConversationManager.getInstance().sendToServer(message);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        message.setStatus(2); // 失败
        // The insert result is ignored. The insert runs off the calling thread and its errors are only logged.
        Observable
                .fromCallable(() -> AppDatabase.getInstance()
                        .getMessageDao()
                        .insertMessage(message))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, Throwable::printStackTrace);
    }
}
