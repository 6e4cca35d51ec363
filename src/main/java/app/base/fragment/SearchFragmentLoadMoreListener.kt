/*
 * Answers the adapter's load-more request by calling onSearch with the page from
 * fragment.loadMorePage() and the current trimmed search text.
 */
package app.base.fragment

import com.brinetra.apollo.base.fragment.AbsRefreshSearchFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class SearchFragmentLoadMoreListener
        constructor(private val fragment: AbsRefreshSearchFragment<*, *, *>) :
        BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.onSearch(fragment.loadMorePage(), fragment.searchInput!!.text.toString().trim())
    }
}
