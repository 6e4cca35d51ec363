/*
 * Binds friend request rows: the sender name, the message, a source line built from the personal
 * name and the source, the time and a rounded avatar. Each row also has an accept button whose
 * taps go to the adapter's child click listener.
 */
package com.brinetra.apollo.ui.friend.adapter;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.widget.ImageView;

import app.glide.GlideApp;

import com.brinetra.apollo.bean.NewFriendBean;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

public final class NewFriendAdapter extends BaseQuickAdapter<NewFriendBean, BaseViewHolder> {

    public NewFriendAdapter() {
        super(R.layout.item_new_friend);
    }

    @Override
    public void convert(BaseViewHolder helper, NewFriendBean item) {
        helper.setText(R.id.tv_name, item.getFromNickName());
        helper.setText(R.id.tv_content, item.getContent());
        // E.g. personal name "X" and source "search" give "来源：X(search)".
        helper.setText(R.id.tv_source, "来源：" + item.getPersonalName() + "(" + item.getSource() + ")");
        helper.setText(R.id.tv_time, item.getCreateTime());
        GlideApp.with(mContext).load(item.getBigHeadImgurl()).placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar).apply(bitmapTransform(new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.avatar));

        // Status 1 hides the waiting label and shows the button. Any other status shows the label
        // and makes the button invisible, so the button still takes up its space.
        if (item.getAgreeStatus() == 1) {
            helper.setGone(R.id.tv_wait_pass, false);
            helper.setVisible(R.id.btn_pass, true);
        } else {
            helper.setGone(R.id.tv_wait_pass, true);
            helper.setVisible(R.id.btn_pass, false);
        }

        helper.addOnClickListener(R.id.btn_pass);
    }
}
