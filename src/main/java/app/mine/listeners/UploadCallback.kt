/*
 * Finishes sending a group message once its upload returns a URL. The URL is put into a
 * CommonMessageBean, serialised as the message content, and then the list is refreshed and the
 * activity sends the message. Voice files are first moved into the voice folder under a name
 * derived from the URL.
 */
package app.mine.listeners

import android.text.TextUtils
import app.data.file.FileRenamer
import app.util.FileNameUtil
import app.net.observer.SuccessObserver
import app.util.JsonUtils
import app.util.AppStorage
import com.brinetra.apollo.bean.CommonMessageBean
import com.brinetra.apollo.bean.Message
import com.brinetra.apollo.ui.mine.ui.GroupSendActivity
import java.io.File

class UploadCallback(
    private val activity: GroupSendActivity,
    private val message: Message,
    private val file: File
) : SuccessObserver<String>() {

    override fun onSuccess(url: String) {
        // A blank result or the literal text "null" means there is no usable URL, so the message
        // is neither changed nor sent.
        if (!TextUtils.isEmpty(url) && url != "null") {
            val content = CommonMessageBean()
            content.url = url
            if (message.msgType == 3) {
                // 图片消息
                content.thumb = url
            }
            if (message.msgType == 34) {
                // 语音消息
                val name = file.name
                // The suffix starts at the first dot, so "a.b.amr" gives ".b.amr".
                val suffix = name.substring(file.name.indexOf("."))
                val newFilePath = (AppStorage.getInstance().voiceDir.absolutePath
                        + "/" + FileNameUtil.getFileName(content.url) + suffix)
                FileRenamer.rename(message.localUrl, newFilePath)
                // localUrl is updated only after the rename, so the message points to the moved
                // file.
                message.localUrl = newFilePath
            }
            // 将消息内容序列化，发送出去
            val json = JsonUtils.toJson(content)
            message.content = json
            GroupSendActivity.getMessageAdapter(activity).notifyDataSetChanged()
            activity.sendMessage(message)
        }
    }
}
