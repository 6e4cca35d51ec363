/*
 * Loads the next page of group send records when the list adapter asks for more. The activity's
 * current page index and a page size of 10 are passed to its presenter.
 */
package app.mine.listeners;

import com.brinetra.apollo.ui.mine.ui.GroupSendRecordActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GroupSendRecordLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final GroupSendRecordActivity activity;

    @Override
    public final void onLoadMoreRequested() {
        GroupSendRecordActivity.getPresenter(activity).loadRecords(GroupSendRecordActivity.getPageIndex(activity), 10);
    }

    public GroupSendRecordLoadMoreListener(GroupSendRecordActivity groupSendRecordActivity) {
        this.activity = groupSendRecordActivity;
    }
}
