/*
 * Applies a conversation event to the conversation list. Type 2 events reload the whole list on
 * the UI thread. Any other type patches the matching rows in place and then asks the adapter to
 * redraw just those rows.
 */
package app.message.callback;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.ui.message.ui.ConversationFragment;

public class ConversationEventSubscriber extends SafeObserver<ConversationEvent> {

    public final ConversationFragment fragment;

    public ConversationEventSubscriber(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ConversationEvent event) {

        // Without an attached activity a type 2 event is dropped, since there is nothing to post
        // the reload to.
        if (event.getType() == 2) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(() -> ConversationFragment.refreshConversations(fragment));
            }
        } else {
            // The scan does not stop at the first match, so every row with the same personal id,
            // target id and chat type is updated.
            for (int i = 0; i < ConversationFragment.getAdapter(fragment).getData().size(); i++) {
                Conversation conversation = ConversationFragment.getAdapter(fragment).getItem(i);
                Conversation eventConversation = event.getConversation();

                // All three keys must agree: the same target under another account or another chat
                // type counts as a different row.
                if (conversation.getPersonalId() == eventConversation.getPersonalId() &&
                        conversation.getTargetId() == eventConversation.getTargetId()
                        && conversation.getChatType() == eventConversation.getChatType()
                        ) {
                    // Send status, at-me flag, unread count and name are copied from the event
                    // onto the adapter's own item object, so the row keeps its position and only
                    // its fields change.
                    conversation.setSendStatus(eventConversation.getSendStatus());
                    ((Conversation) ConversationFragment.getAdapter(fragment).getItem(i)).setAtMe(eventConversation.isAtMe());
                    ((Conversation) ConversationFragment.getAdapter(fragment).getItem(i)).setUnreadMsg(eventConversation.getUnreadMsg());
                    ((Conversation) ConversationFragment.getAdapter(fragment).getItem(i)).setName(eventConversation.getName());

                    if (fragment.getActivity() != null) {
                        // Copied into a local because the lambda needs an effectively final value,
                        // while the loop counter keeps changing.
                        int index = i;
                        fragment.getActivity().runOnUiThread(() -> ConversationFragment.getAdapter(fragment).notifyItemChanged(index));
                    }
                }
            }
        }
    }
}
