/*
 * Binds one notification row on the moments-message screen. Each row gets the sender's avatar, a
 * preview image, the sender's name, the content and a formatted time. Message type 1 is shown as
 * text. Every other type is shown as an icon with no text.
 */
package app.moments.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.glide.GlideApp;
import app.util.DateUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.brinetra.apollo.bean.MomentsMessageBean;
import com.brinetra.apollo.ui.moments.ui.MomentsMessageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.util.Date;

public class MomentsMessageAdapter extends BaseQuickAdapter<MomentsMessageBean, BaseViewHolder> {

	public final MomentsMessageActivity activity;

	public MomentsMessageAdapter(MomentsMessageActivity momentsMessageActivity,
						  int resId) {
		super(resId);
		activity = momentsMessageActivity;
	}

	@Override
	public void convert(BaseViewHolder helper, MomentsMessageBean item) {
		ImageView iconView = helper.getView(R.id.iv_icon);
		// The avatar is drawn with 5-pixel rounded corners. The default avatar stands in both
		// while loading and when the load fails.
		GlideApp.with(iconView).load(item.getHeadImg())
				.placeholder(R.drawable.default_avatar)
				.error(R.drawable.default_avatar)
				.apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(iconView);

		// The preview shows the moment's own picture. A failed load falls back to the same grey
		// colour as the placeholder.
		ImageView contentView = helper.getView(R.id.iv_over);
		GlideApp.with(contentView).load(item.getOver())
				.placeholder(R.color.color_e7e7e7).error(R.color.color_e7e7e7).into(contentView);

		helper.setText(R.id.tv_name, item.getNickName());

		TextView textView = helper.getView(R.id.tv_content);
		// Recycled rows keep the drawable from their last bind, so the text branch has to clear
		// it. Otherwise a text row could still show the icon from an earlier icon row.
		if (item.getMsgType() == 1) {
			helper.setText(R.id.tv_content, item.getContent());
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else {
			textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_nice, 0, 0, 0);
			// The text is blanked for the same recycling reason, so no earlier content stays
			// beside the icon.
			helper.setText(R.id.tv_content, "");
		}
		// The Date constructor treats getCommentTime as milliseconds since the epoch.
		helper.setText(R.id.tv_time, DateUtils.formatDateTime(new Date(item.getCommentTime())));
	}
}
