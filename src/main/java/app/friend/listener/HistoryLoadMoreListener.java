/*
 * Load-more hook for the history list: it marks the next load as not the first page and then
 * fetches newer messages.
 */
package app.friend.listener;

import com.brinetra.apollo.ui.friend.ui.HistoryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class HistoryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
   public final HistoryActivity activity;

   public HistoryLoadMoreListener(HistoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMoreRequested() {
      HistoryActivity.setFirstPage(activity, false);
      HistoryActivity.callLoadNewerMessages(activity);
   }
}
