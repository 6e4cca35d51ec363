/*
 * Applies download progress events to chat history messages. Each event is matched, searching from
 * the list's end, to the message whose clientMsgId equals the event key; the message gets the new
 * percentage and, at 100, its local file path. If that row is visible, progress 100 or -1 rebinds
 * the item, while other values are drawn straight into the view holder for two message types.
 */
package app.friend.listener

import androidx.recyclerview.widget.RecyclerView
import app.chat.sync.DownloadManager
import app.net.observer.SafeObserver
import com.brinetra.apollo.bean.Message
import com.brinetra.apollo.ui.friend.ui.HistoryActivity
import com.brinetra.apollo.widget.PlayButton
import com.chad.library.adapter.base.BaseViewHolder
import com.wechatgj.app.R

class HistoryDownloadUpdater(private val activity: HistoryActivity) : SafeObserver<DownloadManager.DownloadEvent>() {

    override fun accept(updateListener: DownloadManager.DownloadEvent) {

        val firstPosition = activity.layoutManager!!.findFirstVisibleItemPosition()
        val lastPosition = activity.layoutManager!!.findLastVisibleItemPosition()
        for (i in activity.adapter.data.indices.reversed()) {
            val message = activity.adapter.data[i] as Message
            if (updateListener.key == message.clientMsgId) {
                // Integer percent, for example 512 of 2048 bytes gives 51200 / 2048 = 25.
                message.progress = (updateListener.progress.downloadedLength * 100 / updateListener
                        .progress.totalLength).toInt()
                if (message.progress == 100) {
                    message.localUrl = updateListener.progress.directory + "/" +
                            updateListener.progress.fileName
                }
                // only rows currently on screen are updated in place
                val viewIndex = i - firstPosition
                // Adapter position maps to a child index of the list: position 12 with first
                // visible 10 is child 2; rows outside first..last change only in data.
                if (viewIndex >= 0 && lastPosition - i >= 0) {
                    val list = activity.findViewById<RecyclerView>(R.id.message_list)
                    val view = list.getChildAt(viewIndex)
                    if (list.getChildViewHolder(view) != null) {
                        val viewHolder = list.getChildViewHolder(view) as BaseViewHolder
                        if (message.progress == -1 || message.progress == 100) {
                            activity.adapter.notifyItemChanged(i)
                        } else if (message.msgType == 49) {
                            viewHolder.setText(R.id.tv_progress, message.progress.toString() + "%")
                        } else if (message.msgType == 43) {
                            val percent = viewHolder.getView<PlayButton>(R.id.percent)
                            percent.max = 100
                            percent.progress = message.progress
                        }
                    }
                }
                // Stops at the first match, so an older message with the same id is not updated.
                break
            }
        }
    }
}
