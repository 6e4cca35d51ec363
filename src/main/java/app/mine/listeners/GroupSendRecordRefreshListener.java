/*
 * Connects pull-to-refresh on the group send record screen to the activity's refreshFrom, which
 * does the reload. The listener holds no state besides the activity.
 */
package app.mine.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinetra.apollo.ui.mine.ui.GroupSendRecordActivity;

public final class GroupSendRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GroupSendRecordActivity activity;

    @Override
    public final void onRefresh() {
        GroupSendRecordActivity.refreshFrom(activity);
    }

    public GroupSendRecordRefreshListener(GroupSendRecordActivity groupSendRecordActivity) {
        this.activity = groupSendRecordActivity;
    }
}
