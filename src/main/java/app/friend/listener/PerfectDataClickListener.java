package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.friend.ui.PerfectDataActivity;
import com.brinetra.apollo.ui.friend.ui.PerfectDataActivity_ViewBinding;

/**
 * Debounced click handler for a PerfectDataActivity view. ButterKnife's DebouncingOnClickListener
 * drops clicks that arrive too close together. It then calls doClick, which passes the view to
 * PerfectDataActivity.onClick, where the action for that view is chosen.
 */
public class PerfectDataClickListener extends DebouncingOnClickListener {
    public final PerfectDataActivity_ViewBinding binding;
    public final PerfectDataActivity activity;

    public PerfectDataClickListener(PerfectDataActivity_ViewBinding binding, PerfectDataActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
