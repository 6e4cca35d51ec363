/*
 * Renders a selection list mixing expandable group headers (types 1, 2 and 7), plain grey section
 * titles (6) and contact rows for conversations (3), friends (4) and chat rooms (5), each type
 * mapped to a layout in the constructor. Tapping a header expands or collapses its children
 * through the base adapter. Contact rows show a read-only checkbox that mirrors the item's checked
 * state, and they report taps on rl_item through the child click listener. With sortEnabled,
 * friend and chat room rows show their letter tag only on the first row for that letter, which is
 * found by scanning mData.
 */
package com.brinetra.apollo.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.widget2.ContactItem;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.ExpandConversationSortModelLevelBean;
import com.brinetra.apollo.bean.ExpandSortModelFriendLevelBean;
import com.brinetra.apollo.bean.ExpandSortModelGroupLevelBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.TitleBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.wechatgj.app.R;

import java.util.ArrayList;

public class SelectExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * When true, friend and chat room rows get alphabetical letter tags; conversation rows never
     * do.
     */
    public boolean sortEnabled;

    public SelectExpandableItemAdapter(boolean sortEnabled) {
        super(new ArrayList<>());
        this.sortEnabled = sortEnabled;
        // Each key must match the item type its MultiItemEntity reports, because convert casts by
        // that type. The three header types share item_chooice_title, and all three contact types
        // share item_sort.
        addItemType(6, R.layout.item_chooice_gray_title);
        addItemType(7, R.layout.item_chooice_title);
        addItemType(1, R.layout.item_chooice_title);
        addItemType(2, R.layout.item_chooice_title);
        addItemType(3, R.layout.item_sort);
        addItemType(4, R.layout.item_sort);
        addItemType(5, R.layout.item_sort);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each case casts item to the class its type implies, so an entity whose reported type
        // does not match its class throws ClassCastException here.
        final int itemType = helper.getItemViewType();
        switch (itemType) {
            case 1:
                final ExpandSortModelFriendLevelBean lv0 = (ExpandSortModelFriendLevelBean) item;
                helper.setText(R.id.tv_title, lv0.getGroupName());
                TextView tv_arrow = helper.getView(R.id.tv_arrow);
                // The arrow points right while the group is collapsed and down while it is
                // expanded. It is set on every bind because a recycled holder may still show the
                // other state.
                if (!lv0.isExpanded()) {
                    tv_arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_toright, 0);
                } else {
                    tv_arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_tobottom, 0);
                }

                helper.itemView.setOnClickListener(v -> {
                    // The position is read at click time rather than captured at bind time,
                    // because expanding or collapsing other groups shifts positions after this row
                    // was bound.
                    int pos = helper.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case 2:
                // Group-level header, bound with the same arrow and toggle logic as the
                // friend-level header above.
                ExpandSortModelGroupLevelBean lv1 = (ExpandSortModelGroupLevelBean) item;
                helper.setText(R.id.tv_title, lv1.getGroupName());
                if (!lv1.isExpanded()) {
                    ((TextView) helper.getView(R.id.tv_arrow)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_toright, 0);
                } else {
                    ((TextView) helper.getView(R.id.tv_arrow)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_tobottom, 0);
                }
                helper.itemView.setOnClickListener(v -> {
                    int pos = helper.getAdapterPosition();
                    if (lv1.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });

                break;
            case 4:
                ContactItem friendItem = (ContactItem) item;
                if (sortEnabled) {
                    // Example: for friend rows sorted "A", "A", "B", the first "A" row is the
                    // first match for code 'A' and shows the tag. The second "A" row finds an
                    // earlier match, so it shows only the divider line.
                    final int code = getFirstLetter(helper.getAdapterPosition());
                    if (helper.getAdapterPosition() == findFirstPositionOfLetter(code)) {
                        // setGone with true makes the tag row visible, while setVisible with false
                        // hides the divider but keeps its space.
                        helper.setGone(R.id.ll_tag, true);
                        helper.setText(R.id.tag, friendItem.getSortLetter());
                        helper.setVisible(R.id.line, false);
                    } else {
                        helper.setGone(R.id.ll_tag, false);
                        helper.setVisible(R.id.line, true);
                    }
                } else {
                    helper.setGone(R.id.ll_tag, false);
                    helper.setVisible(R.id.line, true);
                }
                helper.setVisible(R.id.checkbox, true);
                // A non-checkable item keeps its checkbox visible but gets a different background.
                if (friendItem.isCheckable()) {
                    helper.getView(R.id.checkbox).setBackgroundResource(R.drawable.checkbox_bg_selector);
                } else {
                    helper.getView(R.id.checkbox).setBackgroundResource(R.drawable.checkbox_notcheckable);
                }

                // The checkbox is disabled, not clickable and not focusable, so it only displays
                // state and taps land on rl_item. The click on rl_item is delivered through the
                // adapter's child click listener.
                helper.getView(R.id.checkbox).setEnabled(false);
                helper.getView(R.id.checkbox).setClickable(false);
                helper.getView(R.id.checkbox).setFocusable(false);
                helper.addOnClickListener(R.id.rl_item);
                helper.setChecked(R.id.checkbox, friendItem.isChecked());
                helper.setText(R.id.name, ((FriendBean) friendItem.getData()).getShowName());
                ImageView iv = helper.getView(R.id.iv_icon);
                // Glide.with(iv) ties the load to the view. The default avatar shows while loading
                // and on failure, and the corners are rounded with a 5-pixel radius.
                Glide.with(iv)
                        .load(((FriendBean) friendItem.getData()).getHeadImgUrl())
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into(iv);
                break;
            case 5:
                // Chat room row: the same letter-tag and read-only checkbox handling as friend
                // rows, but showing the cluster name and its image.
                final ContactItem clusterItem = (ContactItem) item;
                helper.setVisible(R.id.checkbox,true);
                    if (sortEnabled) {
                        final int code = getFirstLetter(helper.getAdapterPosition());
                        if (helper.getAdapterPosition() == findFirstPositionOfLetter(code)) {
                            helper.setGone(R.id.ll_tag, true);
                            helper.setText(R.id.tag,clusterItem.getSortLetter());
                            helper.setVisible(R.id.line,false);
                        } else {
                            helper.getView(R.id.checkbox).setEnabled(false);
                            helper.getView(R.id.checkbox).setClickable(false);
                            helper.getView(R.id.checkbox).setFocusable(false);
                            helper.setGone(R.id.ll_tag,false);
                            helper.setVisible(R.id.line,true);

                        }
                }else{
                        helper.setGone(R.id.ll_tag,false);
                        helper.setVisible(R.id.line,true);
                    }


                helper.addOnClickListener(R.id.rl_item);
                if (clusterItem.isCheckable()) {
                    helper.getView(R.id.checkbox).setBackgroundResource(R.drawable.checkbox_bg_selector);
                } else {
                    helper.getView(R.id.checkbox).setBackgroundResource(R.drawable.checkbox_notcheckable);
                }
                helper.getView(R.id.checkbox).setEnabled(false);
                helper.getView(R.id.checkbox).setClickable(false);
                helper.getView(R.id.checkbox).setFocusable(false);

                helper.setChecked(R.id.checkbox, clusterItem.isChecked());
                helper.setText(R.id.name, ((ChatRoomBean) clusterItem.getData()).getClusterName());
                // Unlike the friend row, this request is tied to the adapter's context rather than
                // to the image view.
                Glide.with(mContext)
                        .load(((ChatRoomBean) clusterItem.getData()).getHeadImgUrl())
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case 3:
                // Conversation row: the letter tag is always hidden here, whatever sortEnabled
                // says.
                final ContactItem chatItem = (ContactItem) item;
                if (chatItem.isCheckable()) {
                    helper.getView(R.id.checkbox).setBackgroundResource(R.drawable.checkbox_bg_selector);
                } else {
                    helper.getView(R.id.checkbox).setBackgroundResource(R.drawable.checkbox_notcheckable);
                }
                // The row and checkbox are forced visible and the tag hidden on every bind, so a
                // recycled holder always shows the conversation layout the same way.
                helper.itemView.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.checkbox,true);
                helper.setGone(R.id.ll_tag, false);
                helper.setVisible(R.id.line,true);

                helper.getView(R.id.checkbox).setEnabled(false);
                helper.getView(R.id.checkbox).setClickable(false);
                helper.getView(R.id.checkbox).setFocusable(false);
                helper.addOnClickListener(R.id.rl_item);
                helper.setChecked(R.id.checkbox, chatItem.isChecked());
                helper.setText(R.id.name, ((Conversation) chatItem.getData()).getName());
                Glide.with(mContext)
                        .load(((Conversation) chatItem.getData()).getHeadImageUrl())
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case 6:
                // Plain section title, with no arrow, no expand behaviour and no click listener.
                final TitleBean title2 = (TitleBean) item;
                helper.setText(R.id.tv_title,title2.getTitle());
                break;
            case 7:{
                // Conversation group header, with the same arrow and expand/collapse toggle as the
                // other two header types.
                ExpandConversationSortModelLevelBean lv2 = (ExpandConversationSortModelLevelBean) item;
                helper.setText(R.id.tv_title, lv2.getGroupName());
                if (!lv2.isExpanded()) {
                    ((TextView) helper.getView(R.id.tv_arrow)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_toright, 0);
                } else {
                    ((TextView) helper.getView(R.id.tv_arrow)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_tobottom, 0);
                }
                helper.itemView.setOnClickListener(v -> {
                    int pos = helper.getAdapterPosition();
                    if (lv2.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
            }
            break;
        }
    }

    // First character of the sort letter of the item at the given position
    public int getFirstLetter(int position) {
        // Throws ClassCastException if the entry at position is not a ContactItem, and
        // StringIndexOutOfBoundsException if its sort letter is empty. The character is returned
        // as stored, not upper-cased.
        return ((ContactItem) mData.get(position)).getSortLetter().charAt(0);
    }

    // Position of the first friend or chat room item whose sort letter starts with the given character, or -1
    public int findFirstPositionOfLetter(int firstLetter) {
        // Linear scan from the top of mData, run on every bind of a sorted friend or chat room
        // row. Headers, titles and conversation items are skipped by the checks below.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof ContactItem) {
                if (((ContactItem) mData.get(i)).getData() instanceof ChatRoomBean || ((ContactItem) mData.get(i)).getData() instanceof FriendBean) {
                    // Only the stored sort letter is upper-cased before the comparison;
                    // firstLetter is compared exactly as given.
                    if (((ContactItem) mData.get(i)).getSortLetter().toUpperCase().charAt(0) == firstLetter) {
                        return i;
                    }
                }
            }
        }
        // With no match the result is -1, and the calling row then shows the divider instead of a
        // tag.
        return -1;
    }
}
