/*
 * Passes a swipe-to-refresh gesture to CollectActivity.refreshList, which does the reload; the
 * listener keeps no state besides its activity.
 */
package app.mine.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinetra.apollo.ui.mine.ui.CollectActivity;

public final class CollectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CollectActivity activity;

    public CollectRefreshListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        CollectActivity.refreshList(activity);
    }
}
