/*
 * Bottom-menu action on the add-moment screen that opens the camera. It goes through
 * CameraActivity's permission request, passing a mode taken from the activity's send type.
 */
package app.moments.ui;

import android.view.View;

import app.ui.dialog.MenuItem2;
import app.ui.dialog.MenuItemClickListener;

import com.brinetra.apollo.ui.dialog.BottomMenuFragment;
import com.brinetra.apollo.ui.message.ui.CameraActivity;
import com.brinetra.apollo.ui.moments.ui.AddMomentsActivity;

public class CameraMenuItemListener extends MenuItemClickListener {

	public final AddMomentsActivity activity;

	public CameraMenuItemListener(AddMomentsActivity addMomentsActivity,
								   BottomMenuFragment bottomMenuFragment) {
		super(bottomMenuFragment);
		activity = addMomentsActivity;
	}

	@Override
	public void onMenuItemClick(View view, MenuItem2 itemEntity) {
		// Send type 2 passes 2 as the third argument. Every other send type, 3 included, passes 1.
		CameraActivity.requestPermissions(activity, 2,
				AddMomentsActivity.getSendType(activity) == 2 ? 2 : 1,
				10);
	}

}
