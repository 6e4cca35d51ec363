/*
 * Renders the group-send header row: the message content is shown as the recipient names, and the
 * progress field is reused as the recipient count in the tip text.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class GroupSendProvider extends BaseItemProvider<Message, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper,Message data, int position) {
        helper.setText(R.id.tv_names,data.getContent());
        helper.setText(R.id.tv_tips,"你将发消息给以下"+data.getProgress()+"位客户：");
    }

    @Override
    public int viewType() {
        // Must stay distinct from the other providers' types (24 to 27 and 99) so the adapter
        // picks this layout.
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.row_group_send;
    }
}
