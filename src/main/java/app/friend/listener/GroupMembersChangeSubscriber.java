/*
 * Closes GroupMembersActivity when an event reports that the group it shows was deleted; other
 * events only produce a log line.
 */
package app.friend.listener;

import app.net.observer.SafeObserver;
import app.util.LogUtils;

import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.ui.friend.ui.GroupMembersActivity;

public class GroupMembersChangeSubscriber extends SafeObserver<GroupChangeEvent> {
    public final GroupMembersActivity activity;

    public GroupMembersChangeSubscriber(GroupMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(GroupChangeEvent groupChangeEvent) {
        LogUtils.log(GroupMembersActivity.class.getName(), "event: GroupChangeEvent");
        // Compares cluster ids with the activity's loaded detail, which must be non-null here;
        // events with no chat room bean are skipped.
        if (groupChangeEvent.getChatRoomBean() != null && groupChangeEvent.getChatRoomBean().getClusterId() == GroupMembersActivity.getChatRoomDetail(activity).getClusterId()) {
            // type 3: the group is gone
            if (groupChangeEvent.getType() == 3) {
                // finish goes through runOnUiThread, which runs it at once on the UI thread and
                // posts it otherwise.
                activity.runOnUiThread(() -> {
                    activity.finish();
                });
            }
        }
    }
}
