/*
 * Item-child click handler for the transfer customer picker: a tap on ll_content returns the
 * clicked TransferCustomerBean to the caller under the data extra with RESULT_OK and closes the
 * activity, while other child views are ignored.
 */
package app.friend.listener

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetra.apollo.bean.TransferCustomerBean
import com.brinetra.apollo.ui.friend.ui.ChooiceTransferCustomerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.wechatgj.app.R

class TransferItemChildClickListener constructor(private val activity: ChooiceTransferCustomerActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.ll_content) {
            val intent = Intent()
            val friends = adapter!!.data
            intent.putExtra("data", friends[position] as TransferCustomerBean)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
