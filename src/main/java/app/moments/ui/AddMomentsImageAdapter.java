/*
 * Binds each ImageBean of the add-moment screen into a grid cell. A bean with image id 0 shows a
 * local file picked by the user. Any other id shows the add tile, whose caption depends on the
 * activity's send type. Both the image and the delete icon report taps back through the adapter's
 * child-click listener.
 */
package app.moments.ui;

import android.widget.ImageView;

import app.glide.GlideApp;

import com.brinetra.apollo.bean.ImageBean;
import com.brinetra.apollo.ui.moments.ui.AddMomentsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.io.File;

public class AddMomentsImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

	public final AddMomentsActivity activity;

	public AddMomentsImageAdapter(AddMomentsActivity addMomentsActivity, int resId) {
		super(resId);
		activity = addMomentsActivity;
	}

	@Override
	public void convert(BaseViewHolder helper, ImageBean item) {
		// Only an id of exactly 0 is treated as a picked file, so any non-zero id, even a negative
		// one, draws the add tile.
		if (item.getImageId() == 0) {
			File file = new File(item.getImagePath());
			ImageView imageView = helper.getView(R.id.image_view);
			GlideApp.with(imageView).load(file)
					.centerCrop()
					.into(imageView);
			// The delete icon is shown for every send type except 0.
			if (AddMomentsActivity.getSendType(activity) != 0) {
				helper.setVisible(R.id.iv_delete, true);
			} else {
				helper.setVisible(R.id.iv_delete, false);
			}
			// BaseViewHolder.setGone with false sets the caption to GONE, so picked images show no
			// caption.
			helper.setGone(R.id.tv_upload_msg, false);
		} else {
			ImageView imageView = helper.getView(R.id.image_view);
			GlideApp.with(imageView).load(R.drawable.icon_moments_add_image)
					.centerCrop().into(imageView);
			helper.setVisible(R.id.iv_delete, false);
			helper.setGone(R.id.tv_upload_msg, true);
			// Send types 1, 2 and 3 each set their own caption. Any other value leaves whatever
			// text the recycled view last held.
			if (AddMomentsActivity.getSendType(activity) == 1) {
				helper.setText(R.id.tv_upload_msg, "添加图片");
			} else if (AddMomentsActivity.getSendType(activity) == 2) {
				helper.setText(R.id.tv_upload_msg, "上传视频");
			} else if (AddMomentsActivity.getSendType(activity) == 3) {
				helper.setText(R.id.tv_upload_msg, "上传封面");
			}
		}
		// Both listeners are registered on every bind, whichever branch ran, so taps on a cell
		// always reach the adapter.
		helper.addOnClickListener(R.id.iv_delete);
		helper.addOnClickListener(R.id.image_view);
	}
}
