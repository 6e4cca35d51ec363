/*
 * An adapter load-more listener that asks the refresh activity to load the page number it reports
 * through getPage(). The activity owns the page counting; this class only forwards the request.
 */
package app.base.activity;

import com.brinetra.apollo.base.activity.AbsRefreshActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final AbsRefreshActivity activity;

    public ListLoadMoreListener(AbsRefreshActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        this.activity.loadPage(activity.getPage());
    }
}
