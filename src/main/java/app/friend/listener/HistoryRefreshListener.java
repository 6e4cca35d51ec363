/*
 * Swipe-to-refresh on the history screen loads older messages, unlike load-more, which fetches
 * newer ones; the first-page flag is left as it is.
 */
package app.friend.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinetra.apollo.ui.friend.ui.HistoryActivity;

public final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final HistoryActivity activity;


   public HistoryRefreshListener(HistoryActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onRefresh() {
      HistoryActivity.callLoadOlderMessages(activity);
   }
}
