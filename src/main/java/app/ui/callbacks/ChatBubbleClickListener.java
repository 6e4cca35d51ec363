/*
 * Debounced click listener that sends each accepted click to BaseChatActivity.onClick. The
 * activity tells clicks apart by the view passed in, because several listeners share that one
 * method.
 */
package app.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.main.ui.BaseChatActivity;
import com.brinetra.apollo.ui.main.ui.BaseChatActivity_ViewBinding;

public class ChatBubbleClickListener extends DebouncingOnClickListener {
    public final BaseChatActivity_ViewBinding binding;
    public final BaseChatActivity activity;

    public ChatBubbleClickListener(BaseChatActivity_ViewBinding binding,
                                   BaseChatActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
