/*
 * Binds a two-level tag list: header rows (type 0) that expand or collapse their groups, and group
 * rows (type 9) that lay out their tags in a flow layout. Header and tag taps go to a
 * TagClickListener together with the group bean, the tag and the row's position. The inflater
 * built from the constructor's context is exposed through the static getInflater.
 */
package com.brinetra.apollo.ui.friend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.client.core.ui.friend.adapter.TagLabelProvider;
import app.chat.widget2.flow.FlowAdapter;
import app.chat.widget2.flow.CheckableView;
import app.storage.throttle.ClickThrottle;

import com.brinetra.apollo.bean.ExpandLevelBean;
import com.brinetra.apollo.bean.GroupTagBean;
import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.widget.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

public class LabelsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public TagClickListener tagClickListener;

    public List<TagBean> tags;

    public LayoutInflater inflater;


    public LabelsAdapter(Context context, List<TagBean> tags) {
        super(new ArrayList<>());
        addItemType(0, R.layout.item_group_label_level);
        addItemType(9, R.layout.item_group_label);
        inflater = LayoutInflater.from(context);
        this.tags = tags;
    }

    public static LayoutInflater getInflater(LabelsAdapter adapter) {
        return adapter.inflater;
    }

    public void setOnTagClickListener(TagClickListener listener) {
        this.tagClickListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                ExpandLevelBean expandLevel = (ExpandLevelBean) item;
                TextView tvName = helper.getView(R.id.tv_label_name);
                // Up arrow when expanded, plain arrow when collapsed; it is set on every bind
                // because holders are reused.
                if (expandLevel.isExpanded()) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.nav_title_icon_up, 0);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.nav_title_icon, 0);
                }
                helper.setText(R.id.tv_label_name, expandLevel.getGroupName());

                helper.itemView.setOnClickListener(v -> {
                    // Read at click time, since expanding or collapsing rows above shifts this
                    // row.
                    int pos = helper.getAdapterPosition();
                    if (expandLevel.isExpanded()) {
                        collapse(pos);
                    } else {
                        // A header whose count is -1 is never expanded here. Instead the listener
                        // gets the header and its first sub item cast to GroupTagBean, so such a
                        // header must hold a GroupTagBean at index 0.
                        if (expandLevel.getCount() == -1) {
                            if (tagClickListener != null) {
                                tagClickListener.onGroupClick(expandLevel, (GroupTagBean) expandLevel.getSubItem(0));
                            }
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 9:
                GroupTagBean groupTag = (GroupTagBean) item;
                TagFlowLayout flowLayout = helper.getView(R.id.tfl_server);
                // A new provider is built on each bind from this group's tags, replacing whatever
                // the recycled layout was showing.
                FlowAdapter tagLabelProvider = new TagLabelProvider(this, groupTag.getTags(), groupTag);
                flowLayout.setAdapter(tagLabelProvider);

                // Asks the layout to redraw from the provider just attached.
                tagLabelProvider.notifyDataChanged();

                flowLayout.setOnTagClickListener((view, position, parent) -> {
                    // Taps that ClickThrottle flags for this view id return at once without
                    // reaching the listener.
                    if (ClickThrottle.shouldThrottle(view.getId())) {
                        return true;
                    }
                    TagBean tagBean = (TagBean) tagLabelProvider.getItem(position);
                    // A tag whose has value is 1 is forced into the checked state before the
                    // listener runs.
                    if (tagBean.getHas() == 1) {
                        ((CheckableView) view).setChecked(true);
                    }
                    if (tagClickListener != null) {
                        // getAdapterPosition is read when the tap happens, giving the row's
                        // current place in the list.
                        tagClickListener.onTagClick(groupTag, tagBean, view, position, helper.getAdapterPosition());
                    }
                    return true;
                });
                break;
        }
    }


    /**
     * onTagClick also gets the tapped view and the tag's index within its flow layout;
     * onGroupClick fires only for headers whose count is -1.
     */
    public interface TagClickListener {
        void onTagClick(GroupTagBean groupTagBean, TagBean tagBean, View view, int position, int adapterPosition);

        void onGroupClick(ExpandLevelBean expandLevel, GroupTagBean groupTag);
    }
}
