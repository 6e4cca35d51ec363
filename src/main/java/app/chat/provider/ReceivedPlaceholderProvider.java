/*
 * Renders type-18 received messages as a fixed notice in the text-message layout, saying that a
 * voice or video call message arrived and must be viewed on the phone. The shared row parts are
 * then bound as a received row.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class ReceivedPlaceholderProvider extends BaseItemProvider<Message, BaseViewHolder> {

    @Override
    public int viewType() {
        return 18;
    }

    @Override
    public int layout() {
        return R.layout.row_received_message;
    }

    @Override
    public void convert(BaseViewHolder helper, Message message, int pos) {
        helper.addOnLongClickListener(R.id.tv_chatcontent);
        helper.setText(R.id.tv_chatcontent, "收到一条（语音通话/视频通话）消息，请在手机上查看");
        MessageItemHelper.bindCommonFields(mData, false, helper, message, pos);
    }

}
