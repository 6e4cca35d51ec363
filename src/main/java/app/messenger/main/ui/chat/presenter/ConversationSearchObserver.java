/*
 * Shows the local conversation search result from ChatHistoryPresenter.searchHistory; on error the
 * throwable's message, which can be null, is put into the title instead of a list.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.Conversation;

import java.util.List;

public class ConversationSearchObserver extends SuccessObserver<List<Conversation>> {

    public final ChatHistoryPresenter presenter;

    public ConversationSearchObserver(ChatHistoryPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onSuccess(List<Conversation> conversations) {
        presenter.view.showSelectedConversations(conversations);
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.view.showSelectedTitle(throwable.getMessage());
    }
}
