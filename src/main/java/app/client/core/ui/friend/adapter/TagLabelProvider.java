/*
 * Builds the chip views for a flow layout of tags, one TextView per tag, styled by the tag and by
 * its owning group. A tag id of -1 gets plain primary-coloured text with no background. Other tags
 * get a green or a primary-coloured selector, chosen by the group's type. The flow adapter drives
 * each selector's selected state through isItemChecked.
 */
package app.client.core.ui.friend.adapter;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.chat.widget2.flow.FlowAdapter;
import app.chat.widget2.flow.FlowViewHolder;

import app.graphics.color.state.ColorStateBuilder;

import com.brinetra.apollo.bean.GroupTagBean;
import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.ui.friend.adapter.LabelsAdapter;
import com.wechatgj.app.R;

import java.util.List;

public class TagLabelProvider extends FlowAdapter<TagBean> {

    public final LabelsAdapter adapter;
    public final GroupTagBean groupTag;

    public TagLabelProvider(LabelsAdapter labelsAdapter, List<TagBean> tags, GroupTagBean groupTagBean) {
        super(tags);
        adapter = labelsAdapter;
        groupTag = groupTagBean;
    }

    @Override
    public View getItemView(FlowViewHolder holder, int position, final TagBean item) {
        // No parent is given to the inflater, so root attributes of the item layout that need a
        // parent are not applied here.
        TextView view = (TextView) LabelsAdapter.getInflater(adapter).inflate(R.layout.item_label, null, false);
        view.setText(item.getTagName());

        // Tag id -1 is styled apart from real tags: the background resource is cleared to 0, and
        // the text gets one fixed colour with no selected state.
        if (item.getTagId() == -1) {
            view.setBackgroundResource(0);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
        } else if (groupTag.getGroupType() == 1) {
            ColorStateBuilder builder = new ColorStateBuilder();
            builder.setSelectedColor(ContextCompat.getColor(view.getContext(), R.color.color_0cb018));
            builder.setNormalColor(ContextCompat.getColor(view.getContext(), R.color.color_333333));
            ColorStateList colorStateList = builder.build();
            // The state-list text colour is only set on API 16 and up. Below that, the text keeps
            // the layout's colour while the background selector still changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setTextColor(colorStateList);
            }
            view.setBackgroundResource(R.drawable.selector_green_label_shape);
        } else {
            ColorStateBuilder builder = new ColorStateBuilder();
            builder.setSelectedColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
            builder.setNormalColor(ContextCompat.getColor(view.getContext(), R.color.color_333333));
            ColorStateList colorStateList = builder.build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setTextColor(colorStateList);
            }
            view.setBackgroundResource(R.drawable.selector_label_shape);
        }
        return view;
    }

    @Override
    public boolean isItemChecked(int position, TagBean item) {
        // A tag counts as checked only when its has flag is exactly 1; any other value leaves it
        // unselected.
        return item.getHas() == 1;
    }
}
