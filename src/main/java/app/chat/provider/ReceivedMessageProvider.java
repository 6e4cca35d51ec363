/*
 * Binds received text message rows, view type 10. It registers a long-press on the bubble, puts
 * fixed notice text in the content view for two message types, then binds the fields shared by all
 * rows through MessageItemHelper.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class ReceivedMessageProvider extends BaseItemProvider<Message, BaseViewHolder> {
    @Override
    public int viewType() {
        return 10;
    }

    @Override
    public int layout() {
        return R.layout.row_received_message;
    }

    @Override
    public void convert(BaseViewHolder helper, Message item, int position) {
        helper.addOnLongClickListener(R.id.bubble);
        // For types 48 and -1879048186, the content view gets a fixed notice asking the user to
        // view the message on the phone.
        if (48 == item.getMsgType()) {
            helper.setText(R.id.tv_chatcontent, "收到一条位置消息，请在手机上查看");
        } else if (-1879048186 == item.getMsgType()) {
            helper.setText(R.id.tv_chatcontent, "收到一条实时位置消息，请在手机上查看");
        }
        MessageItemHelper.bindCommonFields(mData, false, helper, item, position); // 绑定公用字段
    }
}
