/*
 * Renders chat-record messages sent by this side in the shared-link layout. It sets the fixed
 * label 聊天记录 (chat record) and the title and description of message.getFile(), then binds the
 * shared row parts as a client row and sets the send-status views.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class SentFileProvider extends BaseItemProvider<Message, BaseViewHolder> {
    public boolean showNickName;

    public SentFileProvider(boolean showNickName) {
        this.showNickName = showNickName;
    }

    @Override
    public int viewType() {
        return 17;
    }

    @Override
    public int layout() {
        return R.layout.row_sent_share_link;
    }

    @Override
    public void convert(final BaseViewHolder helper, Message message, int pos) {
        helper.setText(R.id.tv_card,"聊天记录");
        // getFile() is read without a null check, so a message of this type must carry one.
        helper.setText(R.id.tv_title,message.getFile().getTitle());
        helper.setText(R.id.tv_name,message.getFile().getDes());
        helper.addOnLongClickListener(R.id.bubble);

        MessageItemHelper.bindCommonFields(mData, true, helper, message, pos, showNickName);
        // Only status 2 shows the progress bar and only 8 shows the status icon. Any other status
        // hides both.
        helper.setVisible(R.id.progress_bar, message.getSendStatus() == 2);
        helper.setVisible(R.id.msg_status, message.getSendStatus() == 8);
    }

}
