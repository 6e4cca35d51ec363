/*
 * Handles the loaded conversation list. A non-empty result replaces the adapter data and shows the
 * list, while null or empty falls back to the fragment's customer refresh. Either way the unread
 * badge is refreshed and the progress dialog dismissed, and the dialog is also dismissed on error.
 */
package app.message.callback;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.ui.message.ui.ConversationFragment;

import java.util.List;

public class ConversationListCallback extends SuccessObserver<List<Conversation>> {

    public final ConversationFragment fragment;

    public ConversationListCallback(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Conversation> data) {

        if (data != null && !data.isEmpty()) {
            fragment.loadingView.showContent();

            ConversationFragment.getAdapter(fragment).setNewData(data);

        } else {
            ConversationFragment.refreshCustomers(fragment);
        }

        // Runs even for a null or empty list, so the badge also reflects having no conversations.
        ConversationFragment.refreshUnreadBadge(fragment, data);
        fragment.dismissPresenterDialog();
    }

    @Override
    public void onError(Throwable e) {
        // The base handler runs first, then the dialog closes, so a failed load does not leave it
        // on screen.
        super.onError(e);
        fragment.dismissPresenterDialog();
    }
}
