/*
 * Handles a choice in the tag's bubble menu by matching the chosen label text and calling a tag
 * presenter on the activity's selected tag. "删除" binds the tag against the extra data id when the
 * group type is 1, and removes it otherwise. "同步微信" assigns the tag if it is not synced, or edits
 * it with 0 if it is. "取消同步微信" edits it with 1, and "取消" removes it. Every entry can be selected.
 */
package app.friend.listener;

import android.view.View;

import app.chat.widget2.BubblePopup;
import app.friend.presenter.TagPresenter;

import com.brinetra.apollo.bean.ExpandLevelBean;
import com.brinetra.apollo.bean.GroupTagBean;
import com.brinetra.apollo.ui.friend.ui.LabelActivity;

import java.util.List;

public class LabelMenuItemListener implements BubblePopup.BubbleCallback {
    public final LabelActivity activity;
    /**
     * The menu labels in order. currentChoice is an index into this list, and each entry is cast
     * to String.
     */
    public final List items;
    public final ExpandLevelBean bean;
    /**
     * Whether the selected tag is already synced; it decides between assigning the tag and editing
     * it with 0.
     */
    public final boolean synced;

    public LabelMenuItemListener(LabelActivity activity, List items, ExpandLevelBean bean, boolean synced) {
        this.activity = activity;
        this.items = items;
        this.bean = bean;
        this.synced = synced;
    }


    @Override
    public void onSelected(View popupWindow, int selectPosition, int currentChoice) {
        // A label that matches none of the four strings below does nothing.
        String choice = (String) items.get(currentChoice);
        if (choice.equals("删除")) {
            // The group type is read from the first sub item of bean, so bean must have at least
            // one GroupTagBean child.
            if (((GroupTagBean) bean.getSubItem(0)).getGroupType() == 1) {
                ((TagPresenter) LabelActivity.getPresenterForDeleteGroupTag(activity)).bindTag(LabelActivity.getExtraDataId(activity), LabelActivity.getSelectedTag(activity));
            } else {
                ((TagPresenter) LabelActivity.getPresenterForDeleteTag(activity)).removeTag(LabelActivity.getDataId(activity), LabelActivity.getSelectedTag(activity));
            }
        } else if (choice.equals("同步微信")) {
            if (!synced) {
                ((TagPresenter) LabelActivity.getPresenterForSyncTag(activity)).assignTag(LabelActivity.getDataId(activity), LabelActivity.getExtraDataId(activity), LabelActivity.getSelectedTag(activity)
                        .getTagId());
            } else {
                ((TagPresenter) LabelActivity.getPresenterForEnableSync(activity)).editTag(LabelActivity.getDataId(activity), LabelActivity.getExtraDataId(activity), LabelActivity.getSelectedTag(activity)
                        .getTagId(), 0);
            }

        } else if (choice.equals("取消同步微信")) {
            ((TagPresenter) LabelActivity.getPresenterForCancelSync(activity)).editTag(LabelActivity.getDataId(activity), LabelActivity.getExtraDataId(activity), LabelActivity.getSelectedTag(activity)
                    .getTagId(), 1);
        } else if (choice.equals("取消")) {
            ((TagPresenter) LabelActivity.getPresenterForCancel(activity)).removeTag(LabelActivity.getDataId(activity), LabelActivity.getSelectedTag(activity));
        }
    }

    @Override
    public boolean canSelect(View popupWindow, View anchor, int currentChoice) {
        return true;
    }

}
