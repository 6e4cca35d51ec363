/*
 * Binds a sent text-style row with the same fixed placeholder text and green emoji color as the
 * received link row. It also binds the shared fields, shows send-status indicators, and reports
 * taps on the status icon to the adapter.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.syrenor.emoji.widget.EmojiTextView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class SentMessageProvider2 extends BaseItemProvider<Message, BaseViewHolder> {
    public boolean isSender;

    public SentMessageProvider2(boolean isSender) {
        this.isSender = isSender;
    }
    @Override
    public void convert(BaseViewHolder helper,Message data, int position) {
        helper.addOnLongClickListener(R.id.tv_chatcontent);
        helper.setText(R.id.tv_chatcontent,"收到一条链接，请在手机上查看");
        // true marks this as a sent row, and isSender is forwarded to the shared binding.
        MessageItemHelper.bindCommonFields(mData, true, helper, data, position, isSender);
        EmojiTextView contentTextView = helper.getView(R.id.tv_chatcontent);
        MessageItemHelper.applyEmojiColor(contentTextView, R.color.Green);
        // Status 2 shows the spinner and 8 shows the status icon, and other values hide both.
        helper.setVisible(R.id.progress_bar, data.getSendStatus() == 2);
        helper.setVisible(R.id.msg_status, data.getSendStatus() == 8);
        // Registers msg_status as a child click so the adapter's item-child click listener
        // receives taps on the status icon.
        helper.addOnClickListener(R.id.msg_status);
    }

    @Override
    public int viewType() {
        return 27;
    }

    @Override
    public int layout() {
        return R.layout.row_sent_message;
    }
}
