/*
 * Renders type-19 messages on the sent side with the same fixed notice the received placeholder
 * uses: a voice or video call message arrived and must be viewed on the phone. The shared row
 * parts and the send-status views are also set.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class SentPlaceholderProvider extends BaseItemProvider<Message, BaseViewHolder> {

    public boolean showNickName;

    public SentPlaceholderProvider(boolean showNickName) {
        this.showNickName = showNickName;
    }

    @Override
    public int viewType() {
        return 19;
    }

    @Override
    public int layout() {
        return R.layout.row_sent_message;
    }

    @Override
    public void convert(BaseViewHolder helper, Message message, int pos) {
        helper.addOnLongClickListener(R.id.tv_chatcontent);
        helper.setText(R.id.tv_chatcontent, "收到一条（语音通话/视频通话）消息，请在手机上查看");

        MessageItemHelper.bindCommonFields(mData, true, helper, message, pos, showNickName);
        // Status 2 shows the progress bar and 8 shows the status icon, and any other status hides
        // both.
        helper.setVisible(R.id.progress_bar, message.getSendStatus() == 2);
        helper.setVisible(R.id.msg_status, message.getSendStatus() == 8);
    }
}
