/*
 * Debounced search task for an AbsRefreshSearchActivity that reads the search input when run and
 * either hides the result list or restarts paged searching with the trimmed query.
 */
package app.base.activity

import android.text.TextUtils
import android.view.View
import com.brinetra.apollo.base.activity.AbsRefreshSearchActivity
import app.util.TextWatcherFactory.DebounceTask

// Hides the result list for an empty query, otherwise searches again from the first page.
class SearchActivityDelayedSearch(private val activity: AbsRefreshSearchActivity<*, *, *>) : DebounceTask() {
    override fun run() {
        val keyString = activity.searchInput!!.text.toString()
        if (TextUtils.isEmpty(keyString.trim())) {
            activity.recyclerView?.visibility = View.GONE
        } else {
            // The page is set to 1 before onSearch reads it back through getPage, and load-more
            // stays off for this first-page request.
            AbsRefreshSearchActivity.setPage(activity, 1)
            activity.adapter!!.setEnableLoadMore(false)
            activity.onSearch(AbsRefreshSearchActivity.getPage(activity), activity.searchInput!!.text.toString().trim())
        }
    }
}
