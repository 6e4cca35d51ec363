package app.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.main.ui.NetChangeActivity;
import com.brinetra.apollo.ui.main.ui.NetChangeActivity_ViewBinding;

/**
 * Debounced click for the release preset button; forwards the click to the activity's click handler.
 */
public class NetChangeClickListener6 extends DebouncingOnClickListener {
    public final NetChangeActivity_ViewBinding binding;
    public final NetChangeActivity activity;

    public NetChangeClickListener6(NetChangeActivity_ViewBinding binding, NetChangeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
