/*
 * Builds one tag chip per tag for the flow layout on the label screen. Each chip inflates a text
 * view, gives it a rounded outlined background and shows the tag name. The tag whose id equals the
 * activity's add-tag id gets a dashed grey outline; every other tag gets a solid outline in the
 * primary colour. An empty name shows a hint instead of text.
 */
package app.friend.listener;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.chat.widget2.flow.FlowAdapter;
import app.chat.widget2.flow.FlowViewHolder;

import android.util.TypedValue;

import drawable.builder.ColorStateBuilder;

import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.ui.friend.ui.LabelActivity;
import com.wechatgj.app.R;

import java.util.List;

public class LabelFlowAdapter extends FlowAdapter<TagBean> {
    public final LabelActivity activity;

    public LabelFlowAdapter(LabelActivity activity, List data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public View getView(FlowViewHolder flowViewHolder, int position, TagBean tagBean) {
        // Passing false for attachToRoot means the layout params come from mFlAdded, but the view
        // is returned without being attached to it.
        final TextView textView = (TextView) LabelActivity.getInflater(activity).inflate(R.layout.item_label_white_bg, activity.mFlAdded, false);
        Drawable drawable;
        if (tagBean.getTagId() == LabelActivity.getAddTagId(activity)) {
            ColorStateBuilder builderStroke = new ColorStateBuilder();
            // applyDimension turns dp into pixels using the view's display metrics. At a density
            // of 2.0, the 48dp radius becomes 96px and the 1dp stroke becomes 2px.
            builderStroke.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F, textView.getResources().getDisplayMetrics()));
            builderStroke.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, textView.getResources().getDisplayMetrics()));
            // Dash width and gap come from dimension resources as whole pixel offsets, and they
            // are what make this outline dashed, unlike the one in the other branch.
            builderStroke.setStrokeDashWidth((float) textView.getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_2));
            builderStroke.setStrokeDashGap((float) textView.getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_4));
            builderStroke.setStrokeColor(ContextCompat.getColor(textView.getContext(), R.color.color_cccccc));
            drawable = builderStroke.build();
            // setBackground exists only from API 16, so on older versions the chip gets no
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackground(drawable);
            }
        } else {
            ColorStateBuilder builderStroke = new ColorStateBuilder();
            builderStroke.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F, textView.getResources().getDisplayMetrics()));
            builderStroke.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, textView.getResources().getDisplayMetrics()));
            builderStroke.setStrokeColor(ContextCompat.getColor(textView.getContext(), R.color.colorPrimary));
            drawable = builderStroke.build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackground(drawable);
            }
        }

        textView.setText(tagBean.getTagName());

        // An empty name shows the prompt hint "请输入你的标签"; any other name clears the hint.
        if (TextUtils.isEmpty(tagBean.getTagName())) {
            textView.setHint("请输入你的标签");
        } else {
            textView.setHint("");
        }

        return textView;
    }
}
