/*
 * Shows the conversations found by MessageSearchPresenter; on error the superclass runs first,
 * then the message becomes the search hint, with String.valueOf turning a null message into
 * "null".
 */
package app.messenger.main.ui.chat.presenter;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.Conversation;

import java.util.List;

public final class MessageSearchObserver extends SuccessObserver<List<? extends Conversation>> {
    public final MessageSearchPresenter presenter;

    public MessageSearchObserver(MessageSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<? extends Conversation> t) {
        presenter.view.showConversations(t);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.showSearchHint(String.valueOf(e.getMessage()));
    }
}
