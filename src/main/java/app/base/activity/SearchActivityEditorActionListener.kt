/*
 * Keyboard listener for an AbsRefreshSearchActivity: on the IME search action it hides the soft
 * keyboard, resets paging to page 1, turns load-more off and calls onSearch with the trimmed
 * input.
 */
package app.base.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.brinetra.apollo.base.activity.AbsRefreshSearchActivity

class SearchActivityEditorActionListener(private val activity: AbsRefreshSearchActivity<*, *, *>) :
        TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val imm = activity.searchInput!!.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // The reset must come before getPage is read, so onSearch always receives page 1 here.
            AbsRefreshSearchActivity.setPage(activity, 1)
            activity.adapter!!.setEnableLoadMore(false)
            activity.onSearch(AbsRefreshSearchActivity.getPage(activity), activity.searchInput!!.text.toString().trim())
        }
        // True is returned for every action id, not only search, so each editor action counts as
        // handled.
        return true
    }
}
