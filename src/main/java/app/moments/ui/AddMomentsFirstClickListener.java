/*
 * Hands a click on an AddMomentsActivity view to the activity's onClick. The ButterKnife
 * debouncing base class ignores taps that arrive too soon after an earlier one.
 */
package app.moments.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brinetra.apollo.ui.moments.ui.AddMomentsActivity;
import com.brinetra.apollo.ui.moments.ui.AddMomentsActivity_ViewBinding;

public class AddMomentsFirstClickListener extends DebouncingOnClickListener {

	public final AddMomentsActivity_ViewBinding binding;
	public final AddMomentsActivity activity;

	public AddMomentsFirstClickListener(AddMomentsActivity_ViewBinding viewBinding,
								  AddMomentsActivity momentsActivity) {
		binding = viewBinding;
		activity = momentsActivity;
	}

	@Override
	public void doClick(View view) {
		// Every view wired to this listener goes to the same onClick, which has to tell them apart
		// by the view it receives.
		activity.onClick(view);
	}
}
