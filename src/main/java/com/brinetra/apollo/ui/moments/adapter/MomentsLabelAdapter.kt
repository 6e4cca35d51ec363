/*
 * Shows tags as a checkbox list and keeps the ids of the checked ones in a set that survives
 * rebinding. Each bind reads that set to set the row's check state. Each checkbox click goes to
 * TagClickListener with this adapter and the row's tag. Callers read the choice back as raw ids or
 * as the matching TagBean objects.
 */
package com.brinetra.apollo.ui.moments.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import app.moments.label.TagClickListener
import com.brinetra.apollo.bean.TagBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wechatgj.app.R

class MomentsLabelAdapter : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_moments_label) {

    /**
     * Ids, not positions, so a check survives replaceData as long as a tag with the same tagId is
     * present.
     */
    private val selectedTagIds = HashSet<Int>()

    fun getSelectedTagIds(): HashSet<Int> = selectedTagIds

    /**
     * Each selected id yields the first tag in mData with that id. Ids with no such tag are
     * dropped, and the order follows set iteration.
     */
    fun getSelectedTags(): ArrayList<TagBean> {
        val tags = ArrayList<TagBean>()
        for (selectedTagId in selectedTagIds) {
            for (data in mData) {
                val tagId = data.tagId
                if (selectedTagId == tagId) {
                    tags.add(data)
                    break
                }
            }
        }
        return tags
    }

    public override fun convert(helper: BaseViewHolder, item: TagBean) {
        val line = helper.getView<View>(R.id.line)
        val layoutParams = line.layoutParams as RelativeLayout.LayoutParams
        // The divider runs full width at the last position, indented elsewhere
        if (helper.adapterPosition == mData.size) layoutParams.leftMargin = 0
        else layoutParams.leftMargin = mContext.resources.getDimensionPixelOffset(R.dimen.qb_px_50)
        helper.getView<View>(R.id.line).layoutParams = layoutParams
        helper.setText(R.id.checkbox, item.tagName)
        helper.setChecked(R.id.checkbox, selectedTagIds.contains(item.tagId))
        helper.getView<CheckBox>(R.id.checkbox).setOnClickListener(
            TagClickListener(this, item)
        )
    }
}
