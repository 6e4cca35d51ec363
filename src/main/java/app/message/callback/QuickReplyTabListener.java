/*
 * Hands each tab click's position to QuickReplyActivity.onTabSelected for the stored activity. No
 * other state is kept.
 */
package app.message.callback;

import com.brinetra.apollo.ui.message.ui.QuickReplyActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class QuickReplyTabListener implements SmartTabLayout.OnTabClickListener {

    public final QuickReplyActivity activity;

    public QuickReplyTabListener(QuickReplyActivity quickReplyActivity) {

        this.activity = quickReplyActivity;
    }

    @Override
    public final void onTabClicked(int position) {

        QuickReplyActivity.onTabSelected(activity, position);
    }
}
