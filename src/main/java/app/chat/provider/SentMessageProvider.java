/*
 * Binds sent text message rows, view type 11. As in the received row, the content view gets fixed
 * notice text for types 48 and -1879048186. Shared fields are then bound with the sent flag and
 * the checkable mode, and the send status decides whether the progress bar or the failure mark is
 * visible.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class SentMessageProvider extends BaseItemProvider<Message, BaseViewHolder> {
    public boolean checkable;

    public SentMessageProvider(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public int viewType() {
        return 11;
    }

    @Override
    public int layout() {
        return R.layout.row_sent_message;
    }

    @Override
    public void convert(BaseViewHolder helper, Message item, int position) {
        helper.addOnLongClickListener(R.id.bubble);
        if (48 == item.getMsgType()) {
            helper.setText(R.id.tv_chatcontent, "收到一条位置消息，请在手机上查看");
        } else if (-1879048186 == item.getMsgType()) {
            helper.setText(R.id.tv_chatcontent, "收到一条实时位置消息，请在手机上查看");
        }
        MessageItemHelper.bindCommonFields(mData, true, helper, item, position, checkable); // 绑定公用字段
        helper.setVisible(R.id.progress_bar, item.getSendStatus() == 2);    // 进度条
        helper.setVisible(R.id.msg_status, item.getSendStatus() == 8);   // 发送失败标志
        // The failure mark is registered for the adapter's child-click callback on every bind,
        // even while it is hidden.
        helper.addOnClickListener(R.id.msg_status);
    }
}
