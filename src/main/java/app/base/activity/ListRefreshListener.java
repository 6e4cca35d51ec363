/*
 * A swipe-refresh listener that forwards each pull-to-refresh gesture to the activity's reload();
 * it keeps no state besides the activity.
 */
package app.base.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinetra.apollo.base.activity.AbsRefreshActivity;

public final class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AbsRefreshActivity activity;

    public ListRefreshListener(AbsRefreshActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.reload();
    }
}
