/*
 * Binds a grid of group members in which two status values mark fixed tiles: -100 shows the add
 * icon and -200 the delete icon, both without a name. Any other status shows the member's name and
 * head image.
 */
package com.brinetra.apollo.ui.friend.adapter;

import android.widget.ImageView;

import app.glide.GlideApp;

import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.widget.ZQImageViewRoundOval;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

public class GroupListAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {


    public GroupListAdapter() {
        super(R.layout.item_group_contact);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupMemberBean item) {
        ZQImageViewRoundOval ivHead = (ZQImageViewRoundOval) helper.getView(R.id.iv_icon);
        if (item.getStatus() == -100) {
            // The name is cleared because the holder may have shown a member before.
            helper.setText(R.id.tv_name, "");
            // Even for local icon tiles, the default avatar is given as placeholder and error
            // image.
            GlideApp.with(helper.getView(R.id.iv_icon)).load(R.drawable.icon_group_add).placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into(ivHead);
            ivHead.setType(1);
            ivHead.setRoundRadius(0);
        } else if (item.getStatus() == -200) {
            helper.setText(R.id.tv_name, "");
            GlideApp.with(helper.getView(R.id.iv_icon)).load(R.drawable.icon_group_delete).placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into(ivHead);
            ivHead.setType(1);
            ivHead.setRoundRadius(0);
        } else {
            helper.setText(R.id.tv_name, item.getShowName());
            GlideApp.with(helper.getView(R.id.iv_icon)).load(item.getHeadImgUrl()).placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into((ImageView) helper.getView(R.id.iv_icon));
            // Each branch sets the view's type, since a reused holder could still carry the other
            // branch's type.
            ivHead.setType(0);
        }
    }
}
