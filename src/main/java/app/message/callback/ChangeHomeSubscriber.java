/*
 * Reacts to a change-home event by dropping the conversation list's account filter when the event
 * names a different account. The filter is the fragment's session id, where 0L means no filter.
 * The check and the reset run on the UI thread, after which tab 0 gets back its default title and
 * the list is reloaded.
 */
package app.message.callback;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.ChangeHomeEvent;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.apollo.ui.message.ui.ConversationFragment;

public class ChangeHomeSubscriber extends SafeObserver<ChangeHomeEvent> {

    public final ConversationFragment fragment;

    public ChangeHomeSubscriber(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ChangeHomeEvent value) {

        // The event is skipped when the fragment is detached or its activity is finishing, because
        // the title update casts and uses that activity.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {

            fragment.getActivity().runOnUiThread(() -> {
                // With session id 5 and event personal id 7 the filter is cleared. With 5 and 5,
                // or with no filter set, nothing changes.
                if (ConversationFragment.getSessionId(fragment) != 0L && ConversationFragment.getSessionId(fragment) != value.getPersonalId()) {
                    ConversationFragment.setSessionId(fragment, 0L);
                    ((MainActivity) fragment.getActivity()).setTabTitle(0, "消息");
                    ConversationFragment.refreshConversations(fragment);
                }
            });
        }
    }
}
