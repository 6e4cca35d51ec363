/*
 * Sends debounced clicks on FriendFragment's bound views to the fragment's onClick, which picks
 * the action from the view it is given.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.friend.ui.FriendFragment;
import com.brinetra.apollo.ui.friend.ui.FriendFragment_ViewBinding;

public class FriendViewClickListener extends DebouncingOnClickListener {
    public final FriendFragment_ViewBinding mBinding;
    public final FriendFragment fragment;

    public FriendViewClickListener(FriendFragment_ViewBinding binding, FriendFragment fragment) {
        this.mBinding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Each click that gets past the debounce reaches the fragment once, with the tapped view.
        fragment.onClick(view);
    }
}
