/*
 * Reloads the conversation list whenever any value arrives; the integer itself is ignored.
 */
package app.message.callback;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.ui.message.ui.ConversationFragment;

public class ConversationRefreshCallback extends SafeObserver<Integer> {

    public final ConversationFragment fragment;

    public ConversationRefreshCallback(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Integer num) {

        ConversationFragment.refreshConversations(fragment);
    }
}
