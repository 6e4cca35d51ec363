/*
 * Debounced search task for the transfer customer picker that reads et_search when run; blank
 * input hides search_recycler_view, anything else calls activity.search().
 */
package app.friend.listener

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.TextWatcherFactory.DebounceTask
import com.brinetra.apollo.R
import com.brinetra.apollo.ui.friend.ui.ChooiceTransferCustomerActivity
import com.brinetra.apollo.widget.ClearEditText

class TransferSearchDelayedSearch(private val activity: ChooiceTransferCustomerActivity) : DebounceTask() {
    override fun run() {
        val searchView = activity.findViewById<ClearEditText>(R.id.et_search)
        val keyString = searchView.text.toString()
        if (TextUtils.isEmpty(keyString.trim())) {
            val recyclerView = activity.findViewById<RecyclerView>(R.id.search_recycler_view)
            recyclerView.visibility = View.GONE
        } else {
            // search() takes no argument, so the text read here only decides whether a search
            // runs.
            activity.search()
        }
    }
}
