/*
 * Editor action listener for the transfer picker's search field: on the IME search action it hides
 * the soft keyboard using the focused view's window token, then calls activity.search().
 */
package app.friend.listener

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.brinetra.apollo.R
import com.brinetra.apollo.ui.friend.ui.ChooiceTransferCustomerActivity
import com.brinetra.apollo.widget.ClearEditText

class TransferSearchEditorActionListener constructor(private val activity: ChooiceTransferCustomerActivity)
    : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //点击搜索的时候隐藏软键盘
            val searchView = activity.findViewById<ClearEditText>(R.id.et_search)
            (searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            activity.search()
        }
        // True is returned for every action id, so each editor action is reported as handled, not
        // only search.
        return true
    }
}
