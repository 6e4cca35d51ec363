/*
 * Handles title clicks for the friend tab. A click at position 1 opens FriendPicker, and the
 * picked entry becomes FriendFragment's current selection, tab 1's title and the filter for
 * reloading friends.
 */
package app.friend.listener;

import app.chat.widget2.FriendPicker;
import app.friend.presenter.FriendListPresenter;
import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.TitleClickEvent;
import com.brinetra.apollo.ui.friend.ui.FriendFragment;
import com.brinetra.apollo.ui.main.ui.MainActivity;

public class TitleClickSubscriber extends SafeObserver<TitleClickEvent> {

    public final FriendFragment fragment;

    public TitleClickSubscriber(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TitleClickEvent integer) {
        // Only position 1 is handled; other positions do nothing.
        if (integer.getPos() == 1) {
            // The picker gets the current account's personal id, or 0L when none is set.
            FriendPicker.loadUnreadFriends(fragment.getContext(),
                    fragment,
                    fragment.getView(),
                    FriendFragment.getCurrent(fragment) != null ? FriendFragment.getCurrent(fragment).getPersonalId() : 0L,
                    (pos1, list) -> {
                        // The fragment is flagged to refresh; once the name is chosen, it becomes
                        // the title of MainActivity's tab 1 and friends reload for the new
                        // selection.
                        fragment.setRefresh(true);
                        String name;
                        // position 0 is the "all customers" entry, the rest map to list entries
                        if (pos1 == 0) {
                            FriendFragment.setCurrent(fragment, null);
                            name = "客户";
                        } else {
                            // Picker position 3 reads list index 2; its friend bean becomes
                            // current and its show name becomes the title.
                            FriendFragment.setCurrent(fragment, list.get(pos1 - 1).getFriendBean());
                            name = list.get(pos1 - 1).getFriendBean().getShowName();
                        }
                        ((MainActivity) fragment.getActivity()).setTabTitle(1, name);
                        ((FriendListPresenter) FriendFragment.getPresenterBox(fragment)).loadFriends(FriendFragment.getCurrent(fragment));
                    }, false);
        }
    }
}
