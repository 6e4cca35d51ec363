/*
 * Keyboard listener for an AbsRefreshSearchFragment: on the IME search action it hides the soft
 * keyboard using the host activity's focused view, resets paging to page 1, disables load-more and
 * calls onSearch.
 */
package app.base.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.brinetra.apollo.base.fragment.AbsRefreshSearchFragment

class SearchFragmentEditorActionListener(private val fragment: AbsRefreshSearchFragment<*, *, *>) :
        TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val imm = fragment.searchInput!!.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(fragment.activity?.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // The reset must come before getPage is read, so onSearch always receives page 1 here.
            AbsRefreshSearchFragment.setPage(fragment, 1)
            fragment.getAdapter2()!!.setEnableLoadMore(false)
            fragment.onSearch(AbsRefreshSearchFragment.getPage(fragment), fragment.searchInput!!.text.toString().trim())
        }
        // True is returned for every action id, not only search, so each editor action counts as
        // handled.
        return true
    }
}
