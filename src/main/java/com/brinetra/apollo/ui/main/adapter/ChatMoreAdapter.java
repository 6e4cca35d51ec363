/*
 * Binds each ChatMoreBean to an item_chat_more row. The row's rl_back gets a rounded, solid-colour
 * background built from the bean's colour resource, the bean's drawable becomes the background of
 * iv_image, and its description fills tv_desc.
 */
package com.brinetra.apollo.ui.main.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import drawable.builder.ColorStateBuilder;

import com.brinetra.apollo.bean.ChatMoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

public class ChatMoreAdapter extends BaseQuickAdapter<ChatMoreBean, BaseViewHolder> {
    public ChatMoreAdapter() {
        super(R.layout.item_chat_more);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatMoreBean item) {
        ColorStateBuilder builder = new ColorStateBuilder();
        // A new builder, and so a new drawable, is made on every bind, so no two rows share one
        // background. The corner radius comes from the qb_px_28 dimension, and the fill colour is
        // resolved from the bean's colour resource id through ContextCompat.
        builder.setCornerRadius((float) mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_28));
        builder.setSolidColor(ContextCompat.getColor(mContext, item.getBackground()));
        Drawable drawable = builder.build();
        helper.getView(R.id.rl_back).setBackground(drawable);
        helper.setBackgroundRes(R.id.iv_image, item.getDrawable());
        helper.setText(R.id.tv_desc, item.getDesc());
    }
}
