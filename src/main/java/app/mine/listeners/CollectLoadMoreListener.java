/*
 * When the list asks for more rows, asks the activity's presenter to load collected items for the
 * page number the activity currently holds; the page is read here, not advanced.
 */
package app.mine.listeners;

import com.brinetra.apollo.ui.mine.ui.CollectActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CollectLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final CollectActivity activity;

    public CollectLoadMoreListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        CollectActivity.presenterOf(activity).loadCollects(CollectActivity.getPage(activity));
    }
}
