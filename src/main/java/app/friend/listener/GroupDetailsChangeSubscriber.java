/*
 * Keeps an open GroupDetailsActivity in step with group change events. An event for another group
 * is ignored, a deleted group closes the screen, and a renamed group updates the cached detail and
 * redraws it.
 */
package app.friend.listener;

import app.net.observer.SafeObserver;
import app.util.LogUtils;

import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.ui.friend.ui.GroupDetailsActivity;

public class GroupDetailsChangeSubscriber extends SafeObserver<GroupChangeEvent> {

    public final GroupDetailsActivity activity;

    public GroupDetailsChangeSubscriber(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(GroupChangeEvent groupChangeEvent) {
        LogUtils.log(GroupDetailsActivity.class.getName(), "event: GroupChangeEvent");
        // Matches the event to this screen by comparing cluster ids; events without a chat room
        // bean are ignored.
        if (groupChangeEvent.getChatRoomBean() != null && groupChangeEvent.getChatRoomBean().getClusterId() == GroupDetailsActivity.getGroupId(activity)) {
            // type 3: the group is gone, type 2: the group was renamed
            if (groupChangeEvent.getType() == 3) {
                // runOnUiThread runs finish at once when already on the UI thread and posts it
                // otherwise.
                activity.runOnUiThread(() -> {
                    activity.finish();
                });
            } else if (groupChangeEvent.getType() == 2
                    && groupChangeEvent.getChatRoomBean() != null && GroupDetailsActivity.getDetail(activity) != null) {
                // The new name is written into the cached detail first, so the redraw on the UI
                // thread shows it; nothing changes while no detail is loaded.
                GroupDetailsActivity.getDetail(activity).setClusterName(groupChangeEvent.getChatRoomBean().getClusterName());
                activity.runOnUiThread(() -> {
                    activity.showRoomDetail(GroupDetailsActivity.getDetail(activity));
                });
            }
        }
    }
}
