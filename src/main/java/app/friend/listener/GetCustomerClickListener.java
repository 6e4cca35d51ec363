/*
 * Forwards clicks on GetCustomerActivity's bound views to the activity's onClick, after the
 * debouncing base class has dropped rapid repeat taps.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.friend.ui.GetCustomerActivity;
import com.brinetra.apollo.ui.friend.ui.GetCustomerActivity_ViewBinding;

public class GetCustomerClickListener extends DebouncingOnClickListener {
    public final GetCustomerActivity_ViewBinding binding;
    public final GetCustomerActivity activity;

    public GetCustomerClickListener(GetCustomerActivity_ViewBinding binding, GetCustomerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is handed over as is; the activity decides what to do from it.
        activity.onClick(view);
    }
}
