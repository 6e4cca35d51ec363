/*
 * Renders received contact-card messages: it fills the card type, name and icon from
 * message.getCard(), then has MessageItemHelper bind the shared row parts with isClient false.
 */
package app.chat.provider;

import android.widget.ImageView;

import app.glide.GlideApp;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class ReceivedCardProvider extends BaseItemProvider<Message, BaseViewHolder> {

    @Override
    public int viewType() {
        // The adapter routes items of type 8 to this provider, so no other provider registered on
        // the same adapter may return this value.
        return 8;
    }

    @Override
    public int layout() {
        return R.layout.row_received_card;
    }

    @Override
    public void convert(BaseViewHolder helper, Message message, final int pos) {
        helper.addOnLongClickListener(R.id.bubble);
        if (message.getCard() != null) {
            // A certflag of 0 gives the personal-card label (个人名片) and any other value gives the
            // public-account label (公众号名片).
            helper.setText(R.id.tv_card,message.getCard().getCertflag() == 0 ? "个人名片" : "公众号名片");
            helper.setText(R.id.tv_name,message.getCard().getNickname());
            GlideApp.with(mContext).load(message.getCard().getHeadPic())
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .into((ImageView) helper.getView(R.id.iv_icon));
        }
        MessageItemHelper.bindCommonFields(mData, false, helper, message, pos);
    }

}
