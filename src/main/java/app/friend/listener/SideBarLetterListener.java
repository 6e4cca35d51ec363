/*
 * Scrolls the A–Z friend list when the side bar letter changes. It looks up the first adapter
 * position for the letter and puts that row at the top of the list through the layout manager.
 * Nothing happens if the list is empty or if the lookup returns -1.
 */
package app.friend.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brinetra.apollo.ui.friend.ui.FriendAZListFragment;
import com.brinetra.apollo.widget.search.SideBar;
import com.brinetra.apollo.widget.search.SortAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class SideBarLetterListener implements SideBar.OnLetterChangedListener {
    public final FriendAZListFragment fragment;
    public final LinearLayoutManager layoutManager;

    @Override
    public  final void onTouchingLetterChanged(String s) {
        SortAdapter adapter = FriendAZListFragment.getAdapter(fragment);
        if (adapter == null) {
            // A null adapter throws NullPointerException before the empty check is reached.
            Intrinsics.throwNpe();
        }

        Collection data = adapter.getData();
        Intrinsics.checkNotNullExpressionValue(data, "mAdapter!!.data");
        if (!data.isEmpty()) {
            SortAdapter letterAdapter = FriendAZListFragment.getAdapter(this.fragment);
            Integer position;
            if (letterAdapter != null) {
                // Only the first character of s is used, so s must be non-empty or charAt(0)
                // throws. For example, "B" looks up 'B'.
                position = letterAdapter.getPositionForLetter(s.charAt(0));
            } else {
                position = null;
            }

            // -1 means no entry starts with this letter
            if (position == null || position.intValue() != -1) {
                LinearLayoutManager layoutManager = this.layoutManager;
                if (position == null) {
                    Intrinsics.throwNpe();
                }

                // An offset of 0 lines the row's top up with the list's top edge, whereas
                // scrollToPosition would only bring the row into view.
                layoutManager.scrollToPositionWithOffset(position.intValue(), 0);
            }
        }
    }

    public SideBarLetterListener(FriendAZListFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment=fragment;
        this.layoutManager=layoutManager;
    }
}
