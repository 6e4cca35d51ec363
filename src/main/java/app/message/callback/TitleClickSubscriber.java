/*
 * Lets the user filter the conversation list by account when the first tab's title is clicked. A
 * friend picker is loaded with the current session id. The pick sets the fragment's session id (0L
 * for all accounts, or the chosen entry's personal id), renames tab 0 to match and reloads the
 * list.
 */
package app.message.callback;

import app.chat.widget2.FriendPicker;
import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.TitleClickEvent;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.apollo.ui.message.ui.ConversationFragment;

public class TitleClickSubscriber extends SafeObserver<TitleClickEvent> {

    public final ConversationFragment fragment;

    public TitleClickSubscriber(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TitleClickEvent value) {

        // Clicks on the titles of other tabs are ignored.
        if (value.getPos() == 0) {
            FriendPicker.loadUnreadFriends(fragment.getContext(), fragment, fragment.getView(), ConversationFragment.getSessionId(fragment), (pos, list) -> {
                // Created before the session id changes, so the dialog covers the reload that
                // follows.
                fragment.createCancelableDialog(true);

                String name;
                // Position 0 is the "all accounts" entry, the rest map to list entries shifted by one
                if (pos == 0) {
                    ConversationFragment.setSessionId(fragment, 0L);
                    name = "消息";
                } else {
                    // Picking entry 3 reads list.get(2). Its personal id becomes the filter that
                    // ChangeHomeSubscriber later compares against incoming events.
                    ConversationFragment.setSessionId(fragment, list.get(pos - 1).getPersonalId());
                    name = list.get(pos - 1).getFriendBean().getShowName();
                }
                ((MainActivity) fragment.getActivity()).setTabTitle(0, name);
                ConversationFragment.refreshConversations(fragment);
            }, true);
        }
    }
}
