/*
 * Acts on the current text of the search field each time it runs. A blank query clears the result
 * list and shows the empty state with an image, and any other text starts the activity's search.
 */
package app.message.callback

import android.text.TextUtils
import com.brinetra.apollo.ui.message.ui.LocalSearchActivity
import com.brinetra.apollo.widget.ClearEditText
import com.brinetra.apollo.widget.LoadingView
import com.wechatgj.app.R
import app.util.TextWatcherFactory
import java.util.ArrayList

class SearchTask(
    private val activity: LocalSearchActivity
) : TextWatcherFactory.DebounceTask() {

    override fun run() {
        val editText: ClearEditText = activity.findViewById(R.id.et_search)
        val content = editText.text.toString()
        // Whitespace-only input counts as blank, so "   " clears the list instead of searching.
        if (TextUtils.isEmpty(content.trim())) {
            activity.searchAdapter?.replaceData(ArrayList())
            val loadingView: LoadingView = activity.findViewById(R.id.loading)
            loadingView.showEmpty("未搜索到相关结果", R.mipmap.search_empty)
        } else {
            activity.search()
        }
    }

}
