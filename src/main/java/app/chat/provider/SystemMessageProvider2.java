/*
 * Binds a system notice row: its text, plus a timestamp header. The header is shown for the first
 * row, for rows already marked, or when DateUtils says the previous item is not within three
 * minutes. Rows that show the header are marked with setShowTitle, so later binds keep it visible.
 */
package app.chat.provider;

import android.view.View;
import android.widget.TextView;

import app.util.DateUtils;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.widget.AlignedTextView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

import java.util.Date;

public class SystemMessageProvider2 extends BaseItemProvider<Message, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper,Message data, int position) {
        // A null text falls back to the head title, and with no system message the content view
        // keeps whatever it held before.
        if (data.getSystemMsg() != null) {
            ((AlignedTextView) helper.getView(R.id.tv_content)).setText(data.getSystemMsg().getText() == null ? data.getSystemMsg().getHeadTitle() : data.getSystemMsg().getText());
        }

        TextView timeTextView = helper.getView(R.id.timestamp);
        // The timestamp lookup is null-checked, so the notice text still binds if the view is
        // absent.
        if (timeTextView != null) {
            if (position == 0 || data.isShowTitle()) {
                timeTextView.setText(DateUtils.formatRelativeTime(new Date(data.getCreateTimeStamp())));
                timeTextView.setVisibility(View.VISIBLE);
                // The mark makes the header stay on later binds, even if the neighbouring items
                // change.
                data.setShowTitle(true);
            }else {
                // position - 1 is always valid here because position 0 is handled above, though
                // the previous item itself may be null.
                Message lastMessage = mData.get(position - 1);
                // A null previous item is treated as too far apart, so the header is shown.
                if (lastMessage != null && DateUtils.isWithinThreeMinutes(data.getCreateTimeStamp(), lastMessage.getCreateTimeStamp())) {
                    timeTextView.setVisibility(View.GONE);
                } else {
                    timeTextView.setText(DateUtils.formatRelativeTime(new Date(data.getCreateTimeStamp())));
                    timeTextView.setVisibility(View.VISIBLE);
                    data.setShowTitle(true);
                }
            }
        }
    }

    @Override
    public int viewType() {
        return 99;
    }

    @Override
    public int layout() {
        return R.layout.row_system_message;
    }
}
