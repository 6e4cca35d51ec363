/*
 * Butter Knife click listener for BaseChatActivity. DebouncingOnClickListener ignores clicks that
 * arrive in quick succession, and each accepted click reaches the activity's shared onClick with
 * the view that was clicked.
 */
package app.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.main.ui.BaseChatActivity;
import com.brinetra.apollo.ui.main.ui.BaseChatActivity_ViewBinding;

public class ChatAvatarClickListener extends DebouncingOnClickListener {
    public final BaseChatActivity_ViewBinding binding;
    public final BaseChatActivity activity;

    public ChatAvatarClickListener(BaseChatActivity_ViewBinding binding,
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
