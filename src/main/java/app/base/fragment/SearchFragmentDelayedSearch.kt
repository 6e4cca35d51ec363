/*
 * Debounced search task for an AbsRefreshSearchFragment that reads the search input when run and
 * either hides the result list or restarts paged searching with the trimmed query.
 */
package app.base.fragment

import android.text.TextUtils
import android.view.View
import com.brinetra.apollo.base.fragment.AbsRefreshSearchFragment
import app.util.TextWatcherFactory.DebounceTask

// Hides the result list for an empty query, otherwise searches again from the first page.
class SearchFragmentDelayedSearch(private val fragment: AbsRefreshSearchFragment<*, *, *>) : DebounceTask() {
    override fun run() {
        val keyString = fragment.searchInput!!.text.toString()
        if (TextUtils.isEmpty(keyString.trim())) {
            fragment.recyclerView?.visibility = View.GONE
        } else {
            // The page is set to 1 before onSearch reads it back through getPage, and load-more
            // stays off for this first-page request.
            AbsRefreshSearchFragment.setPage(fragment, 1)
            fragment.getAdapter2()!!.setEnableLoadMore(false)
            fragment.onSearch(AbsRefreshSearchFragment.getPage(fragment), fragment.searchInput!!.text.toString().trim())
        }
    }
}
