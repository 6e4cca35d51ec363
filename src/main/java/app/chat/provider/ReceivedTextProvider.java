/*
 * Binds an incoming plain-text chat message into the received-message row of a multi-type list
 * adapter. convert takes the text from the message's common payload when there is one, and
 * otherwise from its content. It highlights the first case-insensitive match of the message's
 * search term, then hands the shared row fields to MessageItemHelper and tints the emoji. viewType
 * 0 is the key the adapter uses to send items to this provider, and layout names the row it
 * inflates.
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

public class ReceivedTextProvider extends BaseItemProvider<Message, BaseViewHolder> {

    public ReceivedTextProvider() {
    }

    @Override
    public void convert(BaseViewHolder holder, Message item, int position) {
        // A long-press on the text is reported to the adapter's child long-click listener and is
        // not handled here.
        holder.addOnLongClickListener(R.id.tv_chatcontent);
        String content = "";
        if (item.getCommon() != null) {
            content = item.getCommon().getText();
        } else {
            content = item.getContent();
        }
        // The highlight path runs only when a search term is set and the text contains it,
        // ignoring case. In every other case the plain string is shown.
        if (item.getSearchMsg() != null && content.toLowerCase().contains(item.getSearchMsg().toLowerCase())) {
            content = EmojiConverter.replaceEmojis(content);
            SpannableString span = new SpannableString(content);
            // The index is taken from the emoji-converted string, because that is the text the
            // span indexes into. The start >= 0 check skips the span if the term is not found
            // there. For example, "Hello World" with the term "world" gives start 6 and highlights
            // characters 6 to 11.
            int start = content.toLowerCase().indexOf(item.getSearchMsg().toLowerCase());
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#91eac5"));
            if (start >= 0) {
                span.setSpan(backgroundColorSpan, start, start + item.getSearchMsg().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.setText(R.id.tv_chatcontent, span);
        } else {
            holder.setText(R.id.tv_chatcontent, content);
        }
        // false marks the row as received for the shared binder.
        MessageItemHelper.bindCommonFields(mData, false, holder, item, position);
        EmojiTextView tvContent = holder.getView(R.id.tv_chatcontent);
        MessageItemHelper.applyEmojiColor(tvContent, R.color.Green);
    }

    @Override
    public int layout() {
        return R.layout.row_received_message;
    }

    @Override
    public int viewType() {
        return 0;
    }

}
