/*
 * Refreshes FriendFragment's new-friend badge on the UI thread whenever a NewFriendEvent arrives.
 */
package app.friend.listener;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.NewFriendEvent;
import com.brinetra.apollo.ui.friend.ui.FriendFragment;

public class NewFriendEventSubscriber extends SafeObserver<NewFriendEvent> {

    public final FriendFragment fragment;

    public NewFriendEventSubscriber(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(NewFriendEvent integer) {
        // Events are dropped while the fragment is not attached to an activity, since there is
        // then nothing to post the refresh through.
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(() -> {
                FriendFragment.refreshNewFriendBadge(fragment);
            });
    }
}
