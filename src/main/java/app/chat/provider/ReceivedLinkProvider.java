/*
 * Shows a received link as fixed placeholder text in the ordinary received-message layout. The
 * emoji text is colored green, and the shared fields come from MessageItemHelper.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.syrenor.emoji.widget.EmojiTextView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class ReceivedLinkProvider extends BaseItemProvider<Message, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper,Message data, int position) {
        // Long presses on the text go to the adapter's child long-click listener.
        helper.addOnLongClickListener(R.id.tv_chatcontent);
        helper.setText(R.id.tv_chatcontent,"收到一条链接，请在手机上查看");
        MessageItemHelper.bindCommonFields(mData, false, helper, data, position);
        EmojiTextView contentTextView = helper.getView(R.id.tv_chatcontent);
        MessageItemHelper.applyEmojiColor(contentTextView, R.color.Green);
    }

    @Override
    public int viewType() {
        return 26;
    }

    @Override
    public int layout() {
        return R.layout.row_received_message;
    }
}
