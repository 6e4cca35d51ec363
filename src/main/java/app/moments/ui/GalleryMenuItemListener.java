package app.moments.ui;

import android.view.View;

import app.ui.dialog.MenuItem2;
import app.ui.dialog.MenuItemClickListener;
import c.q.a.a_2;
import c.q.a.b_2;
import c.q.a.c_2;

import com.brinetra.apollo.ui.dialog.BottomMenuFragment;
import com.brinetra.apollo.ui.moments.ui.AddMomentsActivity;

/**
 * Gallery entry of the bottom menu; configures the picker from the current send type.
 */
public class GalleryMenuItemListener extends MenuItemClickListener {

	public final AddMomentsActivity activity;

	public GalleryMenuItemListener(AddMomentsActivity addMomentsActivity,
									BottomMenuFragment bottomMenuFragment) {
		super(bottomMenuFragment);
		activity = addMomentsActivity;
	}

	@Override
	public void onMenuItemClick(View view, MenuItem2 itemEntity) {
		c_2 pickerBuilder = a_2.a(activity)
				.a(AddMomentsActivity.getSendType(activity) == 2 ? b_2.c() :
						b_2.b());
		pickerBuilder.c(false);
		pickerBuilder.b(false);
		int sizeLimit;
		if (AddMomentsActivity.getSendType(activity) == 1) {
			// Send type 1 allows up to 9 picks minus the current adapter size, plus 1. For
			// example, 4 entries give 9 - 4 + 1 = 6. Other send types allow a single pick.
			sizeLimit = 9 - AddMomentsActivity.getAdapter(activity).getData().size() + 1;
		} else {
			sizeLimit = 1;
		}
		pickerBuilder.a(sizeLimit, 1);
		pickerBuilder.a(new c.q.a.d.a.b_2(true, activity.getPackageName(), ""));
		pickerBuilder.d(1);
		pickerBuilder.a(0.85F);
		pickerBuilder.e(true);
		pickerBuilder.d(false);
		pickerBuilder.b(9);
		pickerBuilder.a(true);
		pickerBuilder.a(1);
	}

}
