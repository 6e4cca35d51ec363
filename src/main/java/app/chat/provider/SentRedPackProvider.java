/*
 * Binds sent red-pack rows, view type 21. It mirrors the received row but uses right-side
 * backgrounds. Bubble clicks and long clicks go to the adapter, the background follows the
 * transfer status, and the send status drives the progress and failure views.
 */
package app.chat.provider;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class SentRedPackProvider extends BaseItemProvider<Message, BaseViewHolder> {
    public boolean checkable;

    public SentRedPackProvider(boolean checkable) {
        this.checkable = checkable;
    }
    @Override
    public int viewType() {
        return 21;
    }

    @Override
    public int layout() {
        return R.layout.row_sent_red_pack;
    }

    @Override
    public void convert(BaseViewHolder helper, Message item, int position) {
        helper.addOnClickListener(R.id.bubble);
        helper.addOnLongClickListener(R.id.bubble);
        if (item.getRedPack() != null) {
            helper.setText(R.id.tv_title, item.getRedPack().getSendertitle());
            // 判断红包状态
            if (item.getRedPack().getDb_trans_status() == 2) {
                // Status 2 gives the plain right background; any other value gives the done
                // background. Without red-pack data, the background is not set here.
                helper.setBackgroundRes(R.id.bubble, R.drawable.icon_red_pack_right_bg);
            } else {
                helper.setBackgroundRes(R.id.bubble, R.drawable.icon_red_pack_right_done_bg);
            }
        }

        MessageItemHelper.bindCommonFields(mData, true, helper, item, position, checkable); // 绑定公用字段
        helper.setVisible(R.id.progress_bar, item.getSendStatus() == 2);    // 进度条
        helper.setVisible(R.id.msg_status, item.getSendStatus() == 8);   // 发送失败标志
    }
}
