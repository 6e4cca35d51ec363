/*
 * Answers the adapter's load-more request by calling onSearch with the page from
 * activity.loadMorePage() and the current trimmed search text.
 */
package app.base.activity

import com.brinetra.apollo.base.activity.AbsRefreshSearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class SearchActivityLoadMoreListener
        constructor(private val activity: AbsRefreshSearchActivity<*, *, *>) :
        BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.onSearch(activity.loadMorePage(), activity.searchInput!!.text.toString().trim())
    }
}
