/*
 * Debounced click handler for a DetailActivity view. ButterKnife's DebouncingOnClickListener drops
 * clicks that arrive too close together. It then calls doClick, which forwards the view to
 * DetailActivity.onClick, where the action for that particular view is chosen.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.friend.ui.DetailActivity;
import com.brinetra.apollo.ui.friend.ui.DetailActivity_ViewBinding;

public class DetailSendMessageClickListener extends DebouncingOnClickListener {
    public final DetailActivity_ViewBinding binding;
    public final DetailActivity activity;

    public DetailSendMessageClickListener(DetailActivity_ViewBinding binding, DetailActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
