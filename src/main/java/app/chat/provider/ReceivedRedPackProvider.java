/*
 * Binds received red-pack rows, view type 20. The bubble is registered for both the adapter's
 * click and long-click callbacks, and its background is chosen from the red-pack's transfer
 * status.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class ReceivedRedPackProvider extends BaseItemProvider<Message, BaseViewHolder> {
    @Override
    public int viewType() {
        return 20;
    }

    @Override
    public int layout() {
        return R.layout.row_received_red_pack;
    }

    @Override
    public void convert(BaseViewHolder helper, Message item, int position) {
        helper.addOnClickListener(R.id.bubble);
        helper.addOnLongClickListener(R.id.bubble);
        if (item.getRedPack() != null) {
            helper.setText(R.id.tv_title, item.getRedPack().getSendertitle());
            // 判断红包状态
            if (item.getRedPack().getDb_trans_status() == 2) {
                // Status 2 gives the plain left background; any other value gives the done
                // variant. Without red-pack data, the title and background are not set.
                helper.setBackgroundRes(R.id.bubble, R.drawable.icon_red_pack_left_bg);
            } else {
                helper.setBackgroundRes(R.id.bubble, R.drawable.icon_red_pack_left_done_bg);
            }
        }

        MessageItemHelper.bindCommonFields(mData, false, helper, item, position); // 绑定公用字段
    }
}
