/*
 * Binds an outgoing text message into the sent-message row. It uses the same text choice and
 * search highlight as the received text row, and adds send-state indicators. The selectable flag
 * given at construction is passed to MessageItemHelper on every bind. viewType 1 sends outgoing
 * text items to this provider.
 */
package app.chat.provider;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;

import app.emoji.EmojiConverter;

import com.brinetra.apollo.bean.Message;
import com.syrenor.emoji.widget.EmojiTextView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class SentTextProvider extends BaseItemProvider<Message, BaseViewHolder> {
    /**
     * The flag is read on each convert call, so a change affects only rows bound after it.
     */
    public boolean selectable;

    public SentTextProvider(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void convert(BaseViewHolder holder, Message item, int position) {
        holder.addOnLongClickListener(R.id.tv_chatcontent);
        String content = "";
        if (item.getCommon() != null) {
            content = item.getCommon().getText();
        } else {
            content = item.getContent();
        }
        // The highlight runs only when a search term is set and the text contains it, ignoring
        // case.
        if (item.getSearchMsg() != null && content.toLowerCase().contains(item.getSearchMsg().toLowerCase())) {
            content = EmojiConverter.replaceEmojis(content);
            SpannableString span = new SpannableString(content);
            // The index comes from the converted string that the span covers, and a negative
            // result skips the span. For example, "Good Morning" with the term "morn" gives start
            // 5 and highlights characters 5 to 9.
            int start = content.toLowerCase().indexOf(item.getSearchMsg().toLowerCase());
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#91eac5"));
            if (start >= 0) {
                span.setSpan(backgroundColorSpan, start, start + item.getSearchMsg().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.setText(R.id.tv_chatcontent, span);
        } else {
            holder.setText(R.id.tv_chatcontent, content);
        }
        // true marks the row as outgoing, and selectable is forwarded as well.
        MessageItemHelper.bindCommonFields(mData, true, holder, item, position, selectable);
        EmojiTextView tvContent = holder.getView(R.id.tv_chatcontent);
        MessageItemHelper.applyEmojiColor(tvContent, R.color.Green);
        // sendStatus 2 shows the progress bar and 8 shows the status icon; any other value hides
        // both. Both are set on every bind, so recycled rows reset.
        holder.setVisible(R.id.progress_bar, item.getSendStatus() == 2);
        holder.setVisible(R.id.msg_status, item.getSendStatus() == 8);
        // Taps on the status icon are forwarded to the adapter's child click listener.
        holder.addOnClickListener(R.id.msg_status);

    }


    @Override
    public int layout() {
        return R.layout.row_sent_message;
    }

    @Override
    public int viewType() {
        return 1;
    }
}
