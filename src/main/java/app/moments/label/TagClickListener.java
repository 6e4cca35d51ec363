/*
 * Click handler that toggles one tag's id in the selected-id collection of a MomentsLabelAdapter.
 */
package app.moments.label;

import android.view.View;

import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.ui.moments.adapter.MomentsLabelAdapter;

/**
 * 描述: 标签点击事件的监听
 */
public final class TagClickListener implements View.OnClickListener {
    public final MomentsLabelAdapter adapter;
    public final TagBean tag;

    public TagClickListener(MomentsLabelAdapter adapter, TagBean tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    /**
     * A first click adds the tag's id and a second click removes it again, so an even number of
     * clicks leaves the selection unchanged.
     */
    @Override
    public final void onClick(View v) {
        if (adapter.getSelectedTagIds().contains(tag.getTagId())) {
            adapter.getSelectedTagIds().remove(tag.getTagId());
        } else {
            adapter.getSelectedTagIds().add(tag.getTagId());
        }
    }
}
