/*
 * Reacts to each FriendEvent by reloading FriendFragment's friend list for its current selection,
 * on the UI thread.
 */
package app.friend.listener;

import app.friend.presenter.FriendListPresenter;
import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.ui.friend.ui.FriendFragment;

public class FriendEventSubscriber extends SafeObserver<FriendEvent> {

    public final FriendFragment fragment;

    public FriendEventSubscriber(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(FriendEvent friendEvent) {
        // A detached fragment has no activity, so the event is dropped then; otherwise the reload
        // is posted through runOnUiThread.
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(() -> {
                // Skips the reload while the fragment has no presenter; the reload uses the
                // fragment's current selection, which is null when none is chosen.
                if (FriendFragment.getPresenter(fragment) != null)
                    ((FriendListPresenter) FriendFragment.getFriendListPresenter(fragment)).loadFriends(FriendFragment.getCurrent(fragment));
            });
    }
}
