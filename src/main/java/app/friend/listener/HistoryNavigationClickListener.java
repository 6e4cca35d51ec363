/*
 * Handles the toolbar navigation click on the history screen. It opens the message search screen
 * in server-search mode, limited to the current chat by its target, personal id and chat type. It
 * also carries the title and image from the history screen's launch intent for the search header.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.brinetra.apollo.ui.friend.ui.HistoryActivity;
import com.brinetra.apollo.ui.message.ui.SearchActivity;

public final class HistoryNavigationClickListener implements BaseToolBarActivity.NavigationClickListener {
   public final HistoryActivity activity;

   public HistoryNavigationClickListener(HistoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(activity, SearchActivity.class);
      intent.putExtra(SearchActivity.extraIsServerSearch, true);
      intent.putExtra(SearchActivity.extraTargetId, HistoryActivity.getToTarget(activity));
      intent.putExtra(SearchActivity.extraPersonalId, HistoryActivity.getPersonalId(activity));
      intent.putExtra(SearchActivity.extraType, HistoryActivity.getChatType(activity));
      // Title and image come from the intent that started the history screen; getStringExtra gives
      // null for either one that is missing.
      intent.putExtra(SearchActivity.extraHeadNickName, this.activity.getIntent().getStringExtra("title"));
      intent.putExtra(SearchActivity.extraHeadImageUrl, this.activity.getIntent().getStringExtra("image"));
      this.activity.startActivity(intent);
   }
}
