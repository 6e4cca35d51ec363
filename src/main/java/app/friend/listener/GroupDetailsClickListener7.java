/*
 * Forwards clicks on GroupDetailsActivity's bound views, after the debouncing base class drops
 * rapid repeats, to the activity's onClick.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.friend.ui.GroupDetailsActivity;
import com.brinetra.apollo.ui.friend.ui.GroupDetailsActivity_ViewBinding;

public class GroupDetailsClickListener7 extends DebouncingOnClickListener {
    public final GroupDetailsActivity_ViewBinding binding;
    public final GroupDetailsActivity activity;

    public GroupDetailsClickListener7(GroupDetailsActivity_ViewBinding binding, GroupDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is handed to the activity unchanged; no work is done here.
        activity.onClick(view);
    }
}
