/*
 * After a conversation operation succeeds, it asks the shared ConversationManager to refresh. The
 * emitted conversation itself is not read.
 */
package app.message.callback;

import app.net.observer.SuccessObserver;
import core.sdk.im.client.conversation.ConversationManager;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

public class ConversationObserver extends SuccessObserver<Conversation> {

    public final ChatActivity activity;

    @Override
    public void onSuccess(final Conversation conversation) {
        ConversationManager.getInstance().refresh();
    }

    public ConversationObserver(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
