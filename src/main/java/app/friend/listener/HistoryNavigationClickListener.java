package app.friend.listener;

import android.content.Intent;
import android.view.View;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.brinetra.apollo.ui.friend.ui.HistoryActivity;
import com.brinetra.apollo.ui.message.ui.SearchActivity;

/**
 * Toolbar navigation on the history screen opens the message search screen, scoped to this
 * conversation.
 */
public final class HistoryNavigationClickListener implements BaseToolBarActivity.NavigationClickListener {
   public final HistoryActivity activity;

   public HistoryNavigationClickListener(HistoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(activity, SearchActivity.class);
      // Marks the search as coming from history. Target, personal id and chat type restrict it to
      // the current chat.
      intent.putExtra(SearchActivity.EXTRA_FROM_HISTORY, true);
      intent.putExtra(SearchActivity.EXTRA_TO_TARGET, HistoryActivity.getToTarget(activity));
      intent.putExtra(SearchActivity.EXTRA_PERSONAL_ID, HistoryActivity.getPersonalId(activity));
      intent.putExtra(SearchActivity.EXTRA_CHAT_TYPE, HistoryActivity.getChatType(activity));
      // Title and image are forwarded as received in this screen's own intent and may be null.
      intent.putExtra(SearchActivity.EXTRA_TITLE, this.activity.getIntent().getStringExtra("title"));
      intent.putExtra(SearchActivity.EXTRA_IMAGE, this.activity.getIntent().getStringExtra("image"));
      this.activity.startActivity(intent);
   }
}
