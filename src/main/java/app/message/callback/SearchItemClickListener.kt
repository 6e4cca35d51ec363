/*
 * Routes a tap on a local search result to the next screen. A result whose unreadMsg is 1 opens
 * the chat at the matched message, and any other value opens a search screen limited to that
 * conversation. Both branches pass the result's target id and chat type, and the trimmed current
 * text of the search field.
 */
package app.message.callback

import android.content.Intent
import android.view.View
import com.wechatgj.app.R
import com.brinetra.apollo.ui.message.ui.ChatActivity
import com.brinetra.apollo.ui.message.ui.LocalSearchActivity
import com.brinetra.apollo.ui.message.ui.SearchActivity
import com.brinetra.apollo.widget.ClearEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchItemClickListener(
    private val activity: LocalSearchActivity
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        // The item is read by position from the activity's searchAdapter, not from the adapter
        // argument, so both must hold the same list in the same order.
        val item = activity.searchAdapter?.getItem(position)
        val intent = Intent()
        when (item!!.unreadMsg) {
            1 -> {
                // open the chat positioned at the matched message
                intent.setClass(activity, ChatActivity::class.java)
                intent.putExtra("to_target", item.targetId)
                intent.putExtra("from_user", item.personalId)
                intent.putExtra("chat_type", item.chatType)
                // The matched message's client id and the query text go along with the chat
                // extras, so the opened chat receives both the exact hit and the words searched.
                intent.putExtra("search_msg_id", item.clientMsgId)
                intent.putExtra("search_msg_string", (activity.findViewById(R.id.et_search) as ClearEditText).text.toString().trim())
                activity.startActivity(intent)
            }
            else -> {
                intent.setClass(activity, SearchActivity::class.java)
                intent.putExtra(SearchActivity.extraTargetId, item.targetId)
                intent.putExtra(SearchActivity.extraTargetId, item.targetId)
                intent.putExtra(SearchActivity.extraHeadNickName, item.name)
                intent.putExtra(SearchActivity.extraType, item.chatType)
                // The query is trimmed here, so a search of "  hi " reaches the next screen as
                // "hi".
                intent.putExtra(SearchActivity.extraSearchTxt, activity.findViewById<ClearEditText>(R.id.et_search).text.toString().trim())
                activity.startActivity(intent)
            }
        }
    }
}
