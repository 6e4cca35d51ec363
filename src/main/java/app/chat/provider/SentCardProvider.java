/*
 * Renders contact-card messages sent by this side. It fills the card type, name and icon from
 * message.getCard(), binds the shared row parts as a client row, and sets the send-status views.
 * showNickName is fixed at construction and forwarded to MessageItemHelper.bindCommonFields.
 */
package app.chat.provider;

import android.widget.ImageView;

import app.glide.GlideApp;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class SentCardProvider extends BaseItemProvider<Message, BaseViewHolder> {
    public boolean showNickName;

    public SentCardProvider(boolean showNickName) {
        this.showNickName = showNickName;
    }

    @Override
    public int viewType() {
        return 9;
    }

    @Override
    public int layout() {
        return R.layout.row_sent_card;
    }

    @Override
    public void convert(BaseViewHolder helper, Message message, final int pos) {
        helper.addOnLongClickListener(R.id.bubble);
        if (message.getCard() != null) {

            // A certflag of 0 gives the personal-card label, and any other value gives the
            // public-account label.
            helper.setText(R.id.tv_card,message.getCard().getCertflag() == 0 ? "个人名片" : "公众号名片");
            helper.setText(R.id.tv_name,message.getCard().getNickname());
            GlideApp.with(mContext).load(message.getCard().getHeadPic())
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .into((ImageView) helper.getView(R.id.iv_icon));
        }

        MessageItemHelper.bindCommonFields(mData, true,helper,message,pos,showNickName);

        // Send status 2 shows progress_bar and 8 shows msg_status. BaseViewHolder.setVisible hides
        // a view with INVISIBLE, so both views keep their space in the row.
        helper.setVisible(R.id.progress_bar,message.getSendStatus() == 2);
        helper.setVisible(R.id.msg_status,message.getSendStatus() == 8);

    }

}
