/*
 * Closes the chat screen when a close event names the chat type and target id held in
 * ChatActivity's static fields.
 */
package app.message.callback;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.ChatCloseEvent;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

public class ChatCloseObserver extends SafeObserver<ChatCloseEvent> {
    public final ChatActivity activity;

    @Override
    public void accept(ChatCloseEvent event) {
        // Both values must match, so an event for another conversation of the same type is
        // ignored.
        if (event.getChatType() == ChatActivity.chatType && event.getTargetId() == ChatActivity.targetId) {
            activity.finish();
        }
    }

    public ChatCloseObserver(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
