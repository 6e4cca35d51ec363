/*
 * Sends debounced clicks to ChooiceActivity.onClick, which tells them apart by the clicked view it
 * receives. A quick second tap before the debounce resets is dropped.
 */
package app.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.main.ui.ChooiceActivity;
import com.brinetra.apollo.ui.main.ui.ChooiceActivity_ViewBinding;

public class ChooseTextClickListener extends DebouncingOnClickListener {
    public final ChooiceActivity_ViewBinding binding;
    public final ChooiceActivity activity;

    public ChooseTextClickListener(ChooiceActivity_ViewBinding binding,
                                   ChooiceActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
