/*
 * When a GroupSendEvent arrives through SafeObserver, sets the record activity's need-refresh flag
 * to true. The event's content is not read, and no reload happens here.
 */
package app.mine.listeners;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.GroupSendEvent;
import com.brinetra.apollo.ui.mine.ui.GroupSendRecordActivity;

public final class GroupSendEventHandler extends SafeObserver<GroupSendEvent> {
    public final GroupSendRecordActivity activity;

    public GroupSendEventHandler(GroupSendRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(GroupSendEvent groupSendEvent) {
        GroupSendRecordActivity.setNeedRefresh(activity, true);
    }
}
