/*
 * Renders received chat-record messages in the shared-link layout, with the fixed label 聊天记录 (chat
 * record) and the title and description of message.getFile(). The shared row parts are then bound
 * as a received row.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class ReceivedFileProvider extends BaseItemProvider<Message, BaseViewHolder> {

    @Override
    public int viewType() {
        return 16;
    }

    @Override
    public int layout() {
        return R.layout.row_received_share_link;
    }

    @Override
    public void convert(final BaseViewHolder helper, Message message, int pos) {
        helper.setText(R.id.tv_card,"聊天记录");
        // getFile() is read without a null check, so a message of this type must carry one.
        helper.setText(R.id.tv_title,message.getFile().getTitle());
        helper.setText(R.id.tv_name,message.getFile().getDes());
        helper.addOnLongClickListener(R.id.bubble);
        MessageItemHelper.bindCommonFields(mData, false, helper, message, pos);
    }
}
