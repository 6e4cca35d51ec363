/*
 * Forwards every click on the customer search screen to the activity's own onClick, after the
 * debouncing parent has dropped rapid repeat taps.
 */
package app.friend.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.friend.ui.CustomerSearchActivity;
import com.brinetra.apollo.ui.friend.ui.CustomerSearchActivity_ViewBinding;

public class CustomerSearchButtonListener extends DebouncingOnClickListener {
    public final CustomerSearchActivity activity;
    public final CustomerSearchActivity_ViewBinding binding;

    public CustomerSearchButtonListener(CustomerSearchActivity_ViewBinding binding, CustomerSearchActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged, so the activity gets the same view the
        // user tapped.
        this.activity.onClick(view);
    }

}
