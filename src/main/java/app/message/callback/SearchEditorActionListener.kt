/*
 * Hides the soft keyboard when the IME search action fires on the local search screen. It looks up
 * the search field and the activity's focused view at the moment of the call, so the layout must
 * be inflated and a view must hold focus.
 */
package app.message.callback

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.wechatgj.app.R
import com.brinetra.apollo.ui.message.ui.LocalSearchActivity
import com.brinetra.apollo.widget.ClearEditText

class SearchEditorActionListener(
    private val activity: LocalSearchActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // hide the soft keyboard when the search action is pressed
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val editText: ClearEditText = activity.findViewById(R.id.et_search)
            val imm = editText.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Returning true for every action, not only search, tells the TextView that the action was
        // handled.
        return true
    }
}
