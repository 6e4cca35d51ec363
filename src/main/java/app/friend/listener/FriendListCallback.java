/*
 * Applies a sorted contact list to the A–Z friend fragment. Emptiness is judged by the raw friends
 * list given at construction, not by the sorted data. If that list is empty, the side bar and the
 * dialog text view are hidden and the adapter is cleared. Otherwise the side bar is shown and the
 * adapter takes the sorted data. The footer then shows either the friend count or nothing.
 */
package app.friend.listener;

import android.view.View;
import android.widget.TextView;

import app.net.observer.SuccessObserver;
import app.chat.widget2.ContactItem;

import com.brinetra.apollo.R;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.ui.FriendAZListFragment;
import com.brinetra.apollo.widget.search.SideBar;
import com.brinetra.apollo.widget.search.SortAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FriendListCallback extends SuccessObserver<List<? extends ContactItem<FriendBean>>> {
    public final FriendAZListFragment fragment;
    public final List friends;

    public FriendListCallback(FriendAZListFragment fragment,List friends) {
        this.fragment=fragment;
        this.friends=friends;
    }

    @Override
    public void onSuccess(List<? extends ContactItem<FriendBean>> data) {

        // A null friends list is handled the same way as an empty one.
        if (friends == null || friends.isEmpty()) {
            SideBar sideBar = (SideBar)(this.fragment.findViewCached(R.id.side_bar));
            Intrinsics.checkNotNullExpressionValue(sideBar, "side_bar");
            sideBar.setVisibility(View.GONE);
            TextView dialog = (TextView)(this.fragment.findViewCached(R.id.dialog));
            Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
            dialog.setVisibility(View.GONE);
            SortAdapter adapter = FriendAZListFragment.getAdapter(this.fragment);
            if (adapter != null) {
                // Replacing the data with a new empty ArrayList empties the list view.
                adapter.replaceData(new ArrayList());
            }
        } else {
            SideBar sideBar = (SideBar)(this.fragment.findViewCached(R.id.side_bar));
            Intrinsics.checkNotNullExpressionValue(sideBar, "side_bar");
            sideBar.setVisibility(View.VISIBLE);
            // If friends is non-empty but data is null, the adapter keeps the items it already
            // had.
            if (data != null) {
                SortAdapter adapter = FriendAZListFragment.getAdapter(this.fragment);
                if (adapter != null) {
                    adapter.replaceData(data);
                }
            }
        }

        if (friends != null && !friends.isEmpty()) {
            TextView footer = FriendAZListFragment.getFooterTextView(this.fragment);
            // In both branches, a missing footer view throws NullPointerException.
            if (footer == null) {
                Intrinsics.throwNpe();
            }

            // For example, five friends give the text "5位好友". The count comes from friends, not
            // from the size of data.
            footer.setText((CharSequence)(String.valueOf(friends.size()) + "位好友"));
        } else {
            TextView footer = FriendAZListFragment.getFooterTextView(this.fragment);
            if (footer == null) {
                Intrinsics.throwNpe();
            }

            footer.setText((CharSequence)"");
        }

    }
}
