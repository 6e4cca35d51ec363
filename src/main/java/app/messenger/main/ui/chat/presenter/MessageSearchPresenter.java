/*
 * Searches stored conversations by message text within one merchant, switches threads through
 * SchedulerTransformers.ioToMainThread, and passes the list or the error to MessageSearchObserver.
 */
package app.messenger.main.ui.chat.presenter;

import app.base.BasePresenter;
import app.net.schedule.SchedulerTransformers;
import app.chat.view.ConversationView;

import com.brinetra.apollo.dao.AppDatabase;

public final class MessageSearchPresenter extends BasePresenter<ConversationView> {public MessageSearchPresenter(ConversationView mvpView) {
    super(mvpView);
    }

    public final void searchMessages(String msg, long merchantId) {
        subscribe(AppDatabase.getInstance().getMessageDao().searchConversationList(msg, merchantId).compose(SchedulerTransformers.ioToMainThread()), new MessageSearchObserver(this));
    }
}
