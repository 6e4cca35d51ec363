/*
 * Routes taps in the label list. Each tap first records the tag as selected. A tag id of -1 loads
 * the tag page for its group, and a tag whose has is 1 opens the tag menu. For other tags, group
 * type 1 opens the menu, unchecking the view first when has is 0, and any other group type removes
 * the tag. A tap on a group loads that group's tag page.
 */
package app.friend.listener;

import android.view.View;

import app.chat.widget2.flow.CheckableView;
import app.friend.presenter.TagPresenter;

import com.brinetra.apollo.bean.ExpandLevelBean;
import com.brinetra.apollo.bean.GroupTagBean;
import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.ui.friend.adapter.LabelsAdapter;
import com.brinetra.apollo.ui.friend.ui.LabelActivity;

public class LabelItemClickListener implements LabelsAdapter.TagClickListener {

    public final LabelActivity activity;

    public LabelItemClickListener(LabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(final GroupTagBean groupTagBean, final TagBean tagBean, final View view, final int groupId, final int itemId) {
        // This is stored first so that the menu listener can later act on the same tag through
        // getSelectedTag.
        LabelActivity.setSelectedTag(activity, tagBean);
        if (tagBean.getTagId() == -1) {
            ((TagPresenter) LabelActivity.getPresenterForAddTag(activity)).loadTagPage(groupTagBean, LabelActivity.getDataId(activity), LabelActivity.getExtraDataId(activity));
        } else {
            if (tagBean.getHas() == 1) {
                LabelActivity.showTagMenu(activity, view, groupId);
            } else {
                if (groupTagBean.getGroupType() == 1) {
                    // This reads the tag stored just above, so it is the same bean as tagBean.
                    if (LabelActivity.getSelectedTag(activity).getHas() == 0) {
                        ((CheckableView) view).setChecked(false);
                    }
                    LabelActivity.showTagMenu(activity, view, groupId);
                } else {
                    ((TagPresenter) LabelActivity.getPresenterForTagClick(activity)).removeTag(LabelActivity.getDataId(activity), tagBean);
                }
            }

        }

    }

    @Override
    public void onGroupClick(ExpandLevelBean expandLevelBean, GroupTagBean groupTagBean) {
        ((TagPresenter) LabelActivity.getPresenterForGroupClick(activity)).loadTagPage(groupTagBean, LabelActivity.getDataId(activity), LabelActivity.getExtraDataId(activity));
    }
}
