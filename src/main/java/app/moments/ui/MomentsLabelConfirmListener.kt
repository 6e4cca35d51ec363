/*
 * On click, returns the visibility choice made on MomentsLabelActivity to the caller as an
 * activity result. The range comes from whichever row's checkbox icon is visible, checked in a
 * fixed order, and is encoded as 1, 2, 4 or 8, or as 0 when none shows. For ranges 4 and 8 the
 * tags selected in that row's list are returned as well. If no tag is chosen, a toast is shown
 * instead and the screen stays open.
 */
package app.moments.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ToastUtils
import com.brinetra.apollo.base.BaseToolBarActivity
import com.brinetra.apollo.ui.moments.adapter.MomentsLabelAdapter
import com.brinetra.apollo.ui.moments.ui.MomentsLabelActivity
import com.wechatgj.app.R
import com.brinetra.apollo.R as ApolloR

class MomentsLabelConfirmListener(
    private val activity: MomentsLabelActivity
) : BaseToolBarActivity.NavigationClickListener {

    override fun onClick(v: View) {
        val intent = Intent()
        var selectRange = 0
        val allRange: View = activity.findViewById<View>(ApolloR.id.view_all).findViewById(R.id.iv_checkbox)
        // Only the first visible checkbox in the order all, private, appoint, shield counts, so if
        // two showed at once the earlier row would win.
        if (allRange.visibility == View.VISIBLE) {
            selectRange = 1
        } else {
            val unique: View = activity.findViewById<View>(ApolloR.id.view_private).findViewById(R.id.iv_checkbox)
            if (unique.visibility == View.VISIBLE) {
                selectRange = 2
            } else {
                val appoint: View = activity.findViewById<View>(ApolloR.id.view_appoint).findViewById(R.id.iv_checkbox)
                if (appoint.visibility == View.VISIBLE) {
                    selectRange = 4
                } else {
                    val forbid: View = activity.findViewById<View>(ApolloR.id.view_shield).findViewById(R.id.iv_checkbox)
                    if (forbid.visibility == View.VISIBLE) {
                        selectRange = 8
                    }
                }
            }
        }
        // For example, with only the appoint row checked, result_range is 4 and result_tags holds
        // the tags selected in rv_appoint.
        intent.putExtra("result_range", selectRange)
        // 若选择指定可见，获取已选择的标签
        if (selectRange == 4) {
            val recyclerView: RecyclerView = activity.findViewById(ApolloR.id.rv_appoint)
            val adapter = recyclerView.adapter as MomentsLabelAdapter
            val selectedTags = adapter.getSelectedTags()
            if (selectedTags.isEmpty()) {
                ToastUtils.showToast(activity, "请选择标签")
                // Returning here skips setResult and finish, so nothing is delivered until at
                // least one tag is picked.
                return
            }
            intent.putParcelableArrayListExtra("result_tags", selectedTags)
        }
        // 若选择不给他看，获取已选择的标签
        if (selectRange == 8) {
            val recyclerView: RecyclerView = activity.findViewById(ApolloR.id.rv_shield)
            val adapter = recyclerView.adapter as MomentsLabelAdapter
            val selectedTags = adapter.getSelectedTags()
            if (selectedTags.isEmpty()) {
                ToastUtils.showToast(activity, "请选择标签")
                return
            }
            intent.putParcelableArrayListExtra("result_tags", selectedTags)
        }
        // RESULT_OK is also sent when no row is checked, with result_range 0 and no tags.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
