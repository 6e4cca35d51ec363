/*
 * Binds a flattened expandable list of four row kinds: two header levels that show a member count
 * and an arrow, friend rows with an avatar that open a detail screen, and chat room rows that
 * report taps to an optional listener. Expanding or collapsing a header through the base adapter
 * inserts or removes its sub items in mData. For that reason each click reads the holder's current
 * position rather than the one seen at bind time. The last row of the whole list draws its divider
 * flush with the left edge.
 */
package com.brinetra.apollo.ui.friend.adapter;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.glide.GlideApp;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.ExpandFriendLevelBean;
import com.brinetra.apollo.bean.ExpandGroupLevelBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.wechatgj.app.R;

import java.util.ArrayList;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final String TAG = "ExpandableItemAdapter";

    /**
     * Receives taps on chat room rows; while it is null those taps do nothing.
     */
    public ExpandableItemListener itemClickListener;

    public ExpandableItemAdapter() {
        super(new ArrayList<>());
        // Types 1 and 2 share the header layout and types 4 and 5 share the item layout; convert
        // binds only these four types.
        addItemType(1, R.layout.item_groups);
        addItemType(2, R.layout.item_groups);
        addItemType(4, R.layout.item_groups_common);
        addItemType(5, R.layout.item_groups_common);
    }

    public void setItemClickListener(ExpandableItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The base adapter takes the view type from each item's getItemType, so each case can
        // safely cast the item to the bean that type carries.
        switch (helper.getItemViewType()) {
            case 1:
                ExpandFriendLevelBean level0 = (ExpandFriendLevelBean) item;
                helper.setText(R.id.tv_name, level0.getGroupName());
                // Shows the sub item count, e.g. a group holding 12 friends reads "(12人)".
                helper.setText(R.id.tv_num, "(" + level0.getSubItems().size() + "人)");
                TextView tvNum = helper.getView(R.id.tv_num);
                // Right arrow when collapsed, down arrow when expanded; both branches set it
                // because the holder may be reused from a row in the other state.
                if (!level0.isExpanded()) {
                    tvNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_toright, 0);
                } else {
                    tvNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_tobottom, 0);
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.line).getLayoutParams();
                // Compared with the size of the whole flattened list, so only the very last row,
                // expanded children included, gets a zero margin; every other row is indented by
                // the qb_px_30 dimension.
                if (helper.getAdapterPosition() == mData.size() - 1) {
                    layoutParams.leftMargin = 0;
                } else {
                    layoutParams.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_30);
                }
                helper.getView(R.id.line).setLayoutParams(layoutParams);

                // Listeners are set again on every bind because holders are reused for other
                // items.
                helper.itemView.setOnClickListener((v) -> {
                    // Read at click time, since expanding or collapsing rows above shifts this
                    // row's position.
                    int pos = helper.getAdapterPosition();
                    Log.d(TAG, "Level 0 item pos: " + pos);
                    if (level0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case 2:
                ExpandGroupLevelBean level1 = (ExpandGroupLevelBean) item;
                helper.setText(R.id.tv_name, level1.getGroupName());
                // A level with null sub items shows "(0人)" instead of calling size() on null.
                if (level1.getSubItems() != null) {
                    helper.setText(R.id.tv_num, "(" + level1.getSubItems().size() + "人)");
                } else {
                    helper.setText(R.id.tv_num, "(0人)");
                }
                TextView tvNum1 = helper.getView(R.id.tv_num);
                if (!level1.isExpanded()) {
                    tvNum1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_toright, 0);
                } else {
                    tvNum1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_tobottom, 0);
                }

                helper.itemView.setOnClickListener((v) -> {
                    int pos = helper.getAdapterPosition();
                    if (level1.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case 4:
                FriendBean friendBean = (FriendBean) item;
                helper.setText(R.id.tv_name, friendBean.getShowName());
                // Uses the default avatar as both the placeholder and the error image, with
                // corners rounded by 5 px.
                GlideApp.with(helper.getView(R.id.avatar)).load(friendBean.getHeadImgUrl()).placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar).apply(bitmapTransform(new RoundedCorners(5)))
                        .into((ImageView) helper.getView(R.id.avatar));

                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(v.getContext(), DetailActivity.class);
                    // The whole FriendBean goes to DetailActivity under the key "data"; putExtra
                    // accepts it only as a Serializable or Parcelable type.
                    intent.putExtra("data", friendBean);
                    v.getContext().startActivity(intent);
                });

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) helper.getView(R.id.line).getLayoutParams();
                // Passing 0 to addRule clears ALIGN_LEFT, so the last row's divider starts at the
                // left edge, while other rows align it with the name.
                if (helper.getAdapterPosition() == mData.size() - 1) {
                    layoutParams2.addRule(RelativeLayout.ALIGN_LEFT, 0);
                } else {
                    layoutParams2.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_name);
                }

                helper.getView(R.id.line).setLayoutParams(layoutParams2);
                break;
            case 5:
                ChatRoomBean chatRoomBean = (ChatRoomBean) item;
                helper.setText(R.id.tv_name, chatRoomBean.getClusterName());
                GlideApp.with(helper.getView(R.id.avatar)).load(chatRoomBean.getHeadImgUrl()).placeholder(R.drawable.contact_group_icon)
                        .error(R.drawable.contact_group_icon).apply(bitmapTransform(new RoundedCorners(5)))
                        .into((ImageView) helper.getView(R.id.avatar));

                helper.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onChatRoomClick(chatRoomBean);
                    }
                });
                break;
        }
    }

    /**
     * Callback for taps on type 5 chat room rows, set through setItemClickListener.
     */
    public interface ExpandableItemListener {
        void onChatRoomClick(ChatRoomBean bean);
    }

}
