/*
 * Binds sorted contact rows: on top of the base SortAdapter binding it adds a friend's display
 * name and rounded avatar, and hides the top divider on one row.
 */
package com.brinetra.apollo.ui.friend.adapter;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.widget.ImageView;

import app.chat.widget2.ContactItem;
import app.glide.GlideApp;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.widget.search.SortAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

public class FriendAdapter extends SortAdapter<FriendBean> {

    public FriendAdapter() {
        super(R.layout.item_sort);
    }

    @Override
    public void convert(BaseViewHolder helper, ContactItem<FriendBean> item) {
        super.convert(helper, item);
        // setGone with false hides the view, so the row at layout position 1 has no top line and
        // every other row shows it.
        if (helper.getLayoutPosition() == 1) {
            helper.setGone(R.id.top_line, false);
        } else {
            helper.setGone(R.id.top_line, true);
        }
        helper.setText(R.id.name, item.getData().getShowName());
        ImageView ivHead = helper.getView(R.id.iv_icon);
        // The default avatar serves as both placeholder and error image; corners are rounded by 5
        // px.
        GlideApp.with(ivHead)
                .load(item.getData().getHeadImgUrl())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .apply(bitmapTransform(new RoundedCorners(5)))
                .into(ivHead);
    }
}
