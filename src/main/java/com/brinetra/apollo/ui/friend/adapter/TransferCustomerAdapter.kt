/*
 * Renders a mixed list of department headers and customers: view type 0 uses item_level and type 8
 * uses item_transfer_customer. A header takes its arrow, text size, indent and weight from its
 * nesting level and expanded state, and its clicks go to ExpandClickListener. A customer row shows
 * a status tag and "name(account)", is indented according to searchMode, and shapes its divider
 * from the row that follows it. Taps on a customer's ll_content go through the library's
 * child-click path to the owner's onItemChildClickListener.
 */
package com.brinetra.apollo.ui.friend.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.client.core.ui.friend.adapter.ExpandClickListener

import com.brinetra.apollo.bean.ExpandLevelBean
import com.brinetra.apollo.bean.TransferCustomerBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.wechatgj.app.R

import java.util.ArrayList

/**
 * searchMode is fixed at construction. It is true for the flat results list, where customer rows
 * get the smaller indent and a full-width divider.
 */
class TransferCustomerAdapter(private val searchMode: Boolean) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
    ArrayList()) {

    init {
        addItemType(0, R.layout.item_level)
        addItemType(8, R.layout.item_transfer_customer)
    }

    /**
     * Each branch sets every property it touches in both of its cases, because holders are
     * recycled and would otherwise keep the look of the row they last showed.
     */
    override fun convert(helper: BaseViewHolder, entity: MultiItemEntity?) {
        when (helper.itemViewType) {
            0 -> {
                val level = entity as ExpandLevelBean
                val tvContent: TextView = helper.getView(R.id.tv_title)
                val sb = StringBuilder()
                sb.append("(")
                sb.append(level.count)
                sb.append("人)")
                // The title is groupName followed by the count in brackets. For example, groupName
                // "Sales" with count 3 gives "Sales(3人)".
                tvContent.text = level.groupName + sb.toString()
                // The arrow points right when the header is collapsed and down when it is
                // expanded. Level 0 uses the black variants and deeper levels use the others.
                if (!level.isExpanded) {
                    if (level.level == 0) {
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_black_toright, 0)
                    } else {
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_toright, 0)
                    }
                } else {
                    if (level.level == 0) {
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_black_tobottom, 0)
                    } else {
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_tobottom, 0)
                    }
                }

                if (level.level == 0) {
                    // getDimensionPixelSize already returns pixels, so the unit must be
                    // COMPLEX_UNIT_PX. A scaled unit would convert the value a second time.
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimensionPixelSize(R.dimen.qb_px_30).toFloat())
                } else {
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimensionPixelSize(R.dimen.qb_px_24).toFloat())
                }

                // Level 0 indents ll_content and adds top padding to the whole row. Deeper levels
                // indent rl_content instead and drop the top padding, so every level above 0 gets
                // the same indent. Right padding is kept as it was.
                if (level.level > 0) {
                    helper.getView<View>(R.id.ll_content).setPadding(0, 0, helper.getView<View>(R.id.ll_content).paddingRight, 0)
                    helper.getView<View>(R.id.rl_content).setPadding(mContext.resources.getDimensionPixelSize(R.dimen.qb_px_48), 0, helper.getView<View>(R.id.rl_content).paddingRight, 0)
                    helper.itemView.setPadding(0, 0, 0, 0)
                }else{
                    helper.getView<View>(R.id.ll_content).setPadding(mContext.resources.getDimensionPixelSize(R.dimen.qb_px_30), 0, helper.getView<View>(R.id.ll_content).paddingRight, 0)
                    helper.getView<View>(R.id.rl_content).setPadding(0, 0, helper.getView<View>(R.id.rl_content).paddingRight, 0)
                    helper.itemView.setPadding(0, mContext.resources.getDimensionPixelSize(R.dimen.qb_px_10), 0, 0)
                }
                if(level.level == 0 || level.level == 1) {
                    tvContent.setTypeface(Typeface.DEFAULT_BOLD)
                }else{
                    tvContent.setTypeface(Typeface.DEFAULT)
                }
                helper.itemView.setOnClickListener(
                    ExpandClickListener(
                        this,
                        helper,
                        level
                    )
                )
            }
            8 -> {
                val personBean = entity as TransferCustomerBean
                val tvOnLine = helper.getView<TextView>(R.id.tv_online)
                // Status 1 shows the online tag in green and 2 shows the offline tag in grey. Any
                // other value shows the unknown tag in the same grey.
                if (personBean.isOnline == 1) {
                    tvOnLine.text = "[在线]"
                    tvOnLine.setTextColor(ContextCompat.getColor(mContext, R.color.color_52b80e))
                } else if (personBean.isOnline == 2) {
                    tvOnLine.text = "[离线]"
                    tvOnLine.setTextColor(ContextCompat.getColor(mContext, R.color.color_b8b8b8))
                } else {
                    tvOnLine.text = "[未知]"
                    tvOnLine.setTextColor(ContextCompat.getColor(mContext, R.color.color_b8b8b8))
                }
                // A null name or account is concatenated as the text "null".
                helper.setText(R.id.tv_name, personBean.name+"("+personBean.account+")" )
                if (searchMode) {
                    helper.getView<View>(R.id.ll_content).setPadding(mContext.resources.getDimensionPixelSize(R.dimen.qb_px_48), 0, 0, 0)
                } else {
                    helper.getView<View>(R.id.ll_content).setPadding(mContext.resources.getDimensionPixelSize(R.dimen.qb_px_79), 0, 0, 0)
                }
                val line: View = helper.getView(R.id.line)
                val layoutLine = line.layoutParams
                val layoutLine1 = layoutLine as RelativeLayout.LayoutParams
                // The divider is full width on the last row and in search mode. Otherwise it is
                // full width only when the next row is a level-0 header, and inset by qb_px_48
                // before a customer or a deeper header. For example, a customer followed by a
                // level-1 header gets the inset.
                if (helper.adapterPosition == mData.size - 1 || searchMode) {
                    layoutLine1.leftMargin = 0
                } else {
                    val downEntity = mData[helper.adapterPosition + 1]
                    if (downEntity is ExpandLevelBean) {
                        if (downEntity.level == 0) {
                            layoutLine1.leftMargin = 0
                        } else {
                            layoutLine1.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.qb_px_48)
                        }
                    } else {
                        layoutLine1.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.qb_px_48)
                    }
                }
                // Registers ll_content with the library's child-click handling, so taps reach the
                // adapter's onItemChildClickListener rather than a row click listener.
                helper.addOnClickListener(R.id.ll_content)
            }
            else -> {
            }
        }
    }
}
