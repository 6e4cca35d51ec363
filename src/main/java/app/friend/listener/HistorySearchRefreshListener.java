/*
 * Reloads the history from the first page. If a search id is set, it runs the message search again
 * with the stored query, chat type and personal id; otherwise it loads newer messages.
 */
package app.friend.listener;

import android.view.View;

import com.brinetra.apollo.ui.friend.ui.HistoryActivity;

public final class HistorySearchRefreshListener implements View.OnClickListener {
   public final HistoryActivity activity;

   public HistorySearchRefreshListener(HistoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (HistoryActivity.getSearchId(activity) != null) {
         // The first-page flag is set before either request starts, in both branches.
         HistoryActivity.setFirstPage(activity, true);
         HistoryActivity.getPresenter(activity).searchMessages(HistoryActivity.getSearchMsg(activity), HistoryActivity.getSearchId(activity), HistoryActivity.getChatType(activity), HistoryActivity.getPersonalId(activity));
      }
      else {
         HistoryActivity.setFirstPage(activity, true);
         HistoryActivity.callLoadNewerMessages(activity);
      }
   }
}
