/*
 * Click handler on the label screen that shows the loading view and asks the presenter to load
 * tags again.
 */
package app.moments.ui;

import android.view.View;

import com.brinetra.apollo.R;
import com.brinetra.apollo.ui.moments.ui.MomentsLabelActivity;
import com.brinetra.apollo.widget.LoadingView;

public final class MomentsLabelClickListener implements View.OnClickListener {

	public final MomentsLabelActivity activity;

	public MomentsLabelClickListener(MomentsLabelActivity momentsLabelActivity){
		activity = momentsLabelActivity;
	}

	@Override
	public final void onClick(View view) {
		((LoadingView) activity.findViewById(R.id.loading)).showLoadingView();
		// The personal id comes from the starting intent's "request_personal_id" extra, and is 0L
		// when that extra is absent.
		activity.getPresenter()
				.loadTags(activity.getIntent().getLongExtra("request_personal_id", 0L));
	}

}
