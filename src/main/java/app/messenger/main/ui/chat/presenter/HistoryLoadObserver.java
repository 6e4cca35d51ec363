/*
 * Shows the Conversation rows built by ChatHistoryPresenter.loadHistory, one per matched message;
 * on failure the message text replaces the picker's title, and hideLoading hides the indicator.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.Conversation;

import java.util.List;

public class HistoryLoadObserver extends ApiObserver<List<Conversation>> {

    public final ChatHistoryPresenter presenter;

    public HistoryLoadObserver(ChatHistoryPresenter presenter) {this.presenter = presenter;}

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        presenter.view.showSelectedConversations(conversations);
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showSelectedTitle(msg);
    }
}
