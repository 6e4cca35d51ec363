/*
 * Shows a fixed notice in the sent-message row for outgoing messages this list does not render. It
 * binds the shared fields with the selectable flag, sets the send-state indicators (the progress
 * bar for sendStatus 2, the status icon for 8) and forwards status-icon taps. viewType 29 sends
 * these items here.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class UnsupportedSentProvider extends BaseItemProvider<Message, BaseViewHolder> {
    /**
     * The flag is read on each convert call and forwarded to bindCommonFields.
     */
    public boolean selectable;

    public UnsupportedSentProvider(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void convert(BaseViewHolder holder, Message item, int position) {
        holder.setText(R.id.tv_chatcontent, "该消息不支持查看，请在工作手机查看");
        MessageItemHelper.bindCommonFields(mData, true, holder, item, position, selectable);
        holder.setVisible(R.id.progress_bar, item.getSendStatus() == 2);
        holder.setVisible(R.id.msg_status, item.getSendStatus() == 8);
        holder.addOnClickListener(R.id.msg_status);
    }


    @Override
    public int layout() {
        return R.layout.row_sent_message;
    }

    @Override
    public int viewType() {
        return 29;
    }
}
