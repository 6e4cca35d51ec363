/*
 * Confirm handler for the transfer screen. It shows a toast and stops when no customer is chosen
 * or the chosen one is the signed-in user. Otherwise it asks the presenter to remove the friend,
 * passing the chosen userId, the request_friend extra and the trimmed et_search text.
 */
package app.friend.listener

import android.view.View
import android.widget.EditText
import app.util.UserSession
import app.util.ToastUtils
import com.brinetra.apollo.R
import com.brinetra.apollo.base.BaseToolBarActivity
import com.brinetra.apollo.bean.FriendBean
import com.brinetra.apollo.ui.friend.ui.TransferCustomerActivity

class TransferConfirmClickListener constructor(private val activity: TransferCustomerActivity) : BaseToolBarActivity.NavigationClickListener {
    override fun onClick(v: View?) {
        if (activity.getCustomer() == null) {
            ToastUtils.showToast(activity, "请选择转接人")
            return
        }
        if (UserSession.getInstance().user.userId == activity .getCustomer()!!.userId) {
            ToastUtils.showToast(activity, "不能选择自己")
            return
        }
        (activity.getPresenter().removeFriend(activity.getCustomer()!!.userId,
                activity.intent.getParcelableExtra<FriendBean>("request_friend"),
                activity.findViewById<EditText>(R.id.et_search).text.toString().trim()))
    }
}
