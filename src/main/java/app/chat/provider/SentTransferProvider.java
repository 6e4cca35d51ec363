/*
 * Binds an outgoing money-transfer message into a right-side bubble row. It uses the same title
 * and background rules as the received transfer row, plus the send-state indicators. The
 * selectable flag from the constructor goes to MessageItemHelper on each bind, and viewType 23
 * sends these items here.
 */
package app.chat.provider;

import android.text.TextUtils;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class SentTransferProvider extends BaseItemProvider<Message, BaseViewHolder> {
    /**
     * The flag is read on each convert call and forwarded to bindCommonFields.
     */
    public boolean selectable;

    public SentTransferProvider(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void convert(BaseViewHolder holder, Message item, int position) {
        // Only long-press is registered; taps on the bubble are not forwarded to the adapter here.
        holder.addOnLongClickListener(R.id.bubble);

        // paysubtype 1 with a status other than 4 or 8 shows the memo, or the title when the memo
        // is empty. Subtype 1 with status 4 or 8, and subtypes 3 and 4, show fixed labels. Any
        // other subtype leaves the old title in place.
        if (item.getTransfer().getPaysubtype() == 1 && item.getTransfer().getDb_trans_status() != 4 && item.getTransfer().getDb_trans_status() != 8) {
            holder.setText(R.id.tv_title, TextUtils.isEmpty(item.getTransfer().getPayMemo()) ? item.getTransfer().getTitle() : item.getTransfer().getPayMemo());
        } else if (item.getTransfer().getPaysubtype() == 1 && (item.getTransfer().getDb_trans_status() == 4 || item.getTransfer().getDb_trans_status() == 8)) {
            holder.setText(R.id.tv_title, "已被收钱");
        } else if (item.getTransfer().getPaysubtype() == 3) {
            holder.setText(R.id.tv_title, "已收钱");
        } else if (item.getTransfer().getPaysubtype() == 4) {
            holder.setText(R.id.tv_title, "已退还");
        }
        // Only the open state from the first title branch gets the plain right background. All
        // other states get the done drawable.
        if (item.getTransfer().getPaysubtype() == 1 && item.getTransfer().getDb_trans_status() != 4 && item.getTransfer().getDb_trans_status() != 8) {
            holder.setBackgroundRes(R.id.bubble, R.drawable.icon_red_pack_right_bg);
        } else {
            holder.setBackgroundRes(R.id.bubble, R.drawable.icon_red_pack_right_done_bg);
        }

        holder.setText(R.id.tv_desc, item.getTransfer().getFeedesc());
        MessageItemHelper.bindCommonFields(mData, true, holder, item, position, selectable);
        // sendStatus 2 shows the progress bar and 8 shows the status icon; any other value hides
        // both.
        holder.setVisible(R.id.progress_bar, item.getSendStatus() == 2);
        holder.setVisible(R.id.msg_status, item.getSendStatus() == 8);

    }

    @Override
    public int layout() {
        return R.layout.row_sent_transfer;
    }

    @Override
    public int viewType() {
        return 23;
    }
}
