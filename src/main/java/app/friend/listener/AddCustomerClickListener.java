/*
 * Forwards clicks on views from AddCustomerActivity's ButterKnife binding to the activity's own
 * onClick, after the debouncing base class has dropped rapid repeat taps.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.friend.ui.AddCustomerActivity;
import com.brinetra.apollo.ui.friend.ui.AddCustomerActivity_ViewBinding;

public class AddCustomerClickListener extends DebouncingOnClickListener {
    public final AddCustomerActivity_ViewBinding binding;
    public final AddCustomerActivity activity;

    public AddCustomerClickListener(AddCustomerActivity_ViewBinding binding, AddCustomerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so the activity tells its buttons apart by the
        // view it receives.
        activity.onClick(view);
    }
}
