/*
 * Bottom-menu action on the add-moment screen that opens the Matisse gallery picker. The media
 * kind and the selection limit follow the activity's send type and the number of entries in its
 * adapter. The choice comes back to the activity as a result with request code 1.
 */
package app.moments.ui;

import android.view.View;

import app.ui.dialog.MenuItem2;
import app.ui.dialog.MenuItemClickListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.brinetra.apollo.ui.dialog.BottomMenuFragment;
import com.brinetra.apollo.ui.moments.ui.AddMomentsActivity;

public class GalleryMenuItemListener extends MenuItemClickListener {

	public final AddMomentsActivity activity;

	public GalleryMenuItemListener(AddMomentsActivity addMomentsActivity,
									BottomMenuFragment bottomMenuFragment) {
		super(bottomMenuFragment);
		activity = addMomentsActivity;
	}

	@Override
	public void onMenuItemClick(View view, MenuItem2 itemEntity) {
		// Send type 2 offers videos and every other type offers images.
		SelectionCreator pickerBuilder = Matisse.from(activity)
				.choose(AddMomentsActivity.getSendType(activity) == 2 ? MimeType.ofVideo() :
						MimeType.ofImage());
		pickerBuilder.showSingleMediaType(false);
		pickerBuilder.countable(false);
		int sizeLimit;
		if (AddMomentsActivity.getSendType(activity) == 1) {
			// For example, with 3 entries in the adapter the limit is 9 - 3 + 1 = 7. An adapter
			// holding more than 10 entries would make the limit zero or negative.
			sizeLimit = 9 - AddMomentsActivity.getAdapter(activity).getData().size() + 1;
		} else {
			sizeLimit = 1;
		}
		// The first argument caps images and the second caps videos, so at most one video can ever
		// be picked.
		pickerBuilder.maxSelectablePerMediaType(sizeLimit, 1);
		pickerBuilder.captureStrategy(new CaptureStrategy(true, activity.getPackageName(), ""));
		pickerBuilder.restrictOrientation(1);
		pickerBuilder.thumbnailScale(0.85F);
		pickerBuilder.capture(true);
		pickerBuilder.originalEnable(false);
		pickerBuilder.maxOriginalSize(9);
		pickerBuilder.autoHideToolbarOnSingleTap(true);
		// The picked items reach the activity's onActivityResult under request code 1.
		pickerBuilder.forResult(1);
	}

}
