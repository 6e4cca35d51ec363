/*
 * Binds an incoming money-transfer message into a bubble row. The title and the bubble background
 * both depend on the transfer's paysubtype and db_trans_status, and the description line shows
 * feedesc. Taps and long-presses on the bubble are both forwarded to the adapter's child
 * listeners. viewType 22 sends transfer items to this provider.
 */
package app.chat.provider;

import android.text.TextUtils;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class ReceivedTransferProvider extends BaseItemProvider<Message, BaseViewHolder> {

    public ReceivedTransferProvider() {
    }

    @Override
    public void convert(BaseViewHolder holder, Message item, int position) {
        holder.addOnLongClickListener(R.id.bubble);
        holder.addOnClickListener(R.id.bubble);
        // paysubtype 1 with a status other than 4 or 8 shows the pay memo, or the title when the
        // memo is empty. paysubtype 1 with status 4 or 8, and paysubtypes 3 and 4, each show a
        // fixed label. Any other paysubtype leaves tv_title untouched, so a recycled row keeps its
        // old title.
        if (item.getTransfer().getPaysubtype() == 1 && item.getTransfer().getDb_trans_status() != 4 && item.getTransfer().getDb_trans_status() != 8) {
            holder.setText(R.id.tv_title, TextUtils.isEmpty(item.getTransfer().getPayMemo()) ? item.getTransfer().getTitle() : item.getTransfer().getPayMemo());
        } else if (item.getTransfer().getPaysubtype() == 1 && (item.getTransfer().getDb_trans_status() == 4 || item.getTransfer().getDb_trans_status() == 8)) {
            holder.setText(R.id.tv_title, "已被收钱");
        } else if (item.getTransfer().getPaysubtype() == 3) {
            holder.setText(R.id.tv_title, "已收钱");
        } else if (item.getTransfer().getPaysubtype() == 4) {
            holder.setText(R.id.tv_title, "已退还");
        }


        // This is the same test as the first title branch. Only that state gets the plain left
        // background; every other combination, including unknown subtypes, gets the done drawable.
        if (item.getTransfer().getPaysubtype() == 1 && item.getTransfer().getDb_trans_status() != 4 && item.getTransfer().getDb_trans_status() != 8) {
            holder.setBackgroundRes(R.id.bubble, R.drawable.icon_red_pack_left_bg);
        } else {
            holder.setBackgroundRes(R.id.bubble, R.drawable.icon_red_pack_left_done_bg);
        }
        holder.setText(R.id.tv_desc, item.getTransfer().getFeedesc());
        MessageItemHelper.bindCommonFields(mData, false, holder, item, position);

    }

    @Override
    public int layout() {
        return R.layout.row_received_transfer;
    }

    @Override
    public int viewType() {
        return 22;
    }
}
