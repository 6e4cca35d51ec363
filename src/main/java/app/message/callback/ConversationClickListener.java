/*
 * Routes clicks on the conversation screen's bound views to the fragment's own onClick. It goes
 * through ButterKnife's debouncing listener, so quick repeated taps are dropped rather than each
 * handled.
 */
package app.message.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.message.ui.ConversationFragment;
import com.brinetra.apollo.ui.message.ui.ConversationFragment_ViewBinding;

public class ConversationClickListener extends DebouncingOnClickListener {

    public final ConversationFragment_ViewBinding binding;
    public final ConversationFragment conversationFragment;

    public ConversationClickListener(ConversationFragment_ViewBinding binding, ConversationFragment conversationFragment) {
        this.binding = binding;
        this.conversationFragment = conversationFragment;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is passed through unchanged so the fragment can branch on which view
        // fired.
        conversationFragment.onClick(v);
    }
}
