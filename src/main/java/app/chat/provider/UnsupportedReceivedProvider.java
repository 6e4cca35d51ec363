/*
 * Shows a fixed notice in the received-message row for incoming messages this list does not
 * render, then binds the shared row fields. It reuses the received text layout, and viewType 28
 * sends these items here.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class UnsupportedReceivedProvider extends BaseItemProvider<Message, BaseViewHolder> {

    public UnsupportedReceivedProvider() {
    }

    @Override
    public void convert(BaseViewHolder holder, Message item, int position) {
        holder.setText(R.id.tv_chatcontent, "该消息不支持，请在工作微信查看");
        MessageItemHelper.bindCommonFields(mData, false, holder, item, position);
    }

    @Override
    public int layout() {
        return R.layout.row_received_message;
    }

    @Override
    public int viewType() {
        return 28;
    }
}
