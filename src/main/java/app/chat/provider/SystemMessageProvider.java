/*
 * Binds a system notice into a row with an optional timestamp header. The text is the system
 * message's text, or its headTitle when the text is null, or empty when there is no system
 * message. The timestamp is shown for the first item and for items already flagged showTitle. It
 * is also shown when DateUtils.isWithinThreeMinutes returns false against the previous item.
 * Showing it sets showTitle on the message, which keeps it visible on later binds.
 */
package app.chat.provider;

import android.view.View;
import android.widget.TextView;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.widget.AlignedTextView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

import app.util.DateUtils;

import java.util.Date;

public class SystemMessageProvider extends BaseItemProvider<Message, BaseViewHolder> {

    public SystemMessageProvider() {
    }

    @Override
    public void convert(BaseViewHolder holder, Message msg, int position) {
        AlignedTextView tvContent = holder.getView(R.id.tv_content);
        if (msg.getSystemMsg() != null) {
            tvContent.setText(msg.getSystemMsg().getText() == null ? msg.getSystemMsg().getHeadTitle() : msg.getSystemMsg().getText());
        } else {
            tvContent.setText("");
        }
        TextView timeTv = holder.getView(R.id.timestamp);

        // The timestamp view is looked up by id and may be absent. In that case the timestamp
        // logic is skipped.
        if (timeTv != null) {
            // The flag is written back to the message, so once shown, the header stays shown even
            // if neighbouring items change.
            if (position == 0 || msg.isShowTitle()) {
                timeTv.setText(DateUtils.formatRelativeTime(new Date(msg.getCreateTimeStamp())));
                timeTv.setVisibility(View.VISIBLE);
                msg.setShowTitle(true);
            } else {
                boolean isWithinDiff = false;
                // Position 0 is handled above, so this index never goes below 0. A null previous
                // item leaves isWithinDiff false, and the header is shown.
                Message lastMsg = mData.get(position - 1);
                if (lastMsg != null) {
                    isWithinDiff = DateUtils.isWithinThreeMinutes(msg.getCreateTimeStamp(), lastMsg.getCreateTimeStamp());
                }
                if (isWithinDiff) {
                    timeTv.setVisibility(View.GONE);
                } else {
                    timeTv.setText(DateUtils.formatRelativeTime(new Date(msg.getCreateTimeStamp())));
                    timeTv.setVisibility(View.VISIBLE);
                    msg.setShowTitle(true);
                }
            }
        }
    }

    @Override
    public int layout() {
        return R.layout.row_system_message;
    }

    @Override
    public int viewType() {
        return 98;
    }

}
