/*
 * Keeps conversation rows in step with friend changes. The event carries a list of change types
 * and a parallel list of friend beans, read at the same index. For each pair, single-chat rows
 * whose target id equals the friend id are renamed for type 1, or trigger a full reload for type
 * 2. The work holds the ConversationFragment class lock, and UI updates are posted to the UI
 * thread.
 */
package app.message.callback;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.ui.message.ui.ConversationFragment;

public class FriendEventSubscriber extends SafeObserver<FriendEvent> {

    public final ConversationFragment fragment;

    public FriendEventSubscriber(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(FriendEvent value) {

        synchronized (ConversationFragment.class) {

            // Posted first: if the list holds no conversations when this runs, the customer
            // refresh is started.
            fragment.getActivity().runOnUiThread(() -> {
                if (ConversationFragment.getAdapter(fragment).getData().isEmpty()) {
                    ConversationFragment.refreshCustomers(fragment);
                }
            });

            // The type list sets the loop bound, and the friend bean list is read with the same
            // index, so it must be at least as long.
            for (int i = 0; i < value.getType().size(); i++) {
                if (value.getFriendBean() != null) {
                    for (int j = 0; j < ConversationFragment.getAdapter(fragment).getData().size(); j++) {
                        Conversation conversation = (Conversation) ConversationFragment.getAdapter(fragment).getData().get(j);

                        if (value.getFriendBean() != null && value.getFriendBean().get(i) != null) {
                            FriendBean friendBean = value.getFriendBean().get(i);
                            // Only chat type 1 rows are compared; a row of another chat type with
                            // the same target id is left alone.
                            boolean isTheSame = conversation.getChatType() == 1 && conversation.getTargetId() == friendBean.getFriendsId();
                            if (isTheSame && value.getType().get(i) == 1) {
                                conversation.setName(friendBean.getShowName());
                                int index = j;
                                fragment.getActivity().runOnUiThread(() -> {
                                    ConversationFragment.getAdapter(fragment).notifyItemChanged(index);
                                });
                                // A rename stops at the first matching row for this friend and
                                // moves on to the next change.
                                break;
                            } else if (isTheSame && value.getType().get(i) == 2) {
                                // Type 2 does not break, so every matching row posts its own
                                // reload.
                                fragment.getActivity().runOnUiThread(() -> {
                                    ConversationFragment.refreshConversations(fragment);
                                });
                            }
                        }
                    }
                }
            }
        }
    }
}
