/*
 * Sends debounced clicks to BaseChatActivity.onClick. Butter Knife's DebouncingOnClickListener
 * drops a repeat tap that comes before its reset, so a fast double tap runs onClick once.
 */
package app.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.main.ui.BaseChatActivity;
import com.brinetra.apollo.ui.main.ui.BaseChatActivity_ViewBinding;

public class ChatButtonClickListener extends DebouncingOnClickListener {
    public final BaseChatActivity_ViewBinding binding;
    public final BaseChatActivity activity;

    public ChatButtonClickListener(BaseChatActivity_ViewBinding binding,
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
