/*
 * Refetches GroupListActivity's chat rooms whenever any group change event arrives, whatever its
 * type.
 */
package app.friend.listener;

import app.friend.presenter.ChatRoomListPresenter;
import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.ui.friend.ui.GroupListActivity;

public class GroupListChangeSubscriber extends SafeObserver<GroupChangeEvent> {
    public final GroupListActivity activity;

    public GroupListChangeSubscriber(GroupListActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses the current account's personal id, or 0L when none is selected; the event's contents
     * are not read.
     */
    @Override
    public void accept(GroupChangeEvent groupChangeEvent) {
        ((ChatRoomListPresenter) GroupListActivity.getPresenter(activity)).fetchChatRooms(GroupListActivity.getCurrent(activity) != null ? GroupListActivity.getCurrent(activity).getPersonalId() : 0L);
    }
}
