/*
 * Binds search results for conversations into list rows, one Conversation per row, through
 * BaseQuickAdapter's convert callback. Each row disables swiping, hides the unread badge, loads a
 * rounded avatar with Glide and picks between two text layouts from the item's unread value.
 * setUnreadBadge holds the badge sizing and capping rules and is public, so callers with a real
 * count can reuse it.
 */
package com.brinetra.apollo.ui.message.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.glide.GlideApp;
import app.util.DateUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.widget.swipe.SwipeItemLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.util.Date;
import java.util.Locale;

public class SearchAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public SearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Conversation item) {
        SwipeItemLayout swipeLayout = holder.getView(R.id.swipe_layout);
        // Rows share the conversation-list layout, but swiping is turned off here so a search hit
        // can't be swiped.
        swipeLayout.setSwipeEnable(false);
        // The count is fixed at 0, so setUnreadBadge always takes its else branch and leaves the
        // badge INVISIBLE in search rows.
        int number = 0;
        TextView messageCount = holder.getView(R.id.unread_msg_number);
        messageCount.setTypeface(Typeface.DEFAULT_BOLD);
        messageCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        setUnreadBadge(messageCount, number);

        // A chat type of 1 uses the single-user default avatar as both placeholder and error
        // image, and any other type uses the group icon; RoundedCorners(5) rounds with a 5-pixel
        // radius.
        GlideApp.with(holder.getView(R.id.avatar)).load(item.getHeadImageUrl())
                .placeholder(item.getChatType() == 1 ?
                        R.drawable.default_avatar : R.drawable.contact_group_icon)
                .error(item.getChatType() == 1 ?
                        R.drawable.default_avatar : R.drawable.contact_group_icon)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.tv_name, item.getName());

        // A value of 1 shows the matched message and its relative time; any other value, such as
        // 3, shows "3" followed by a fixed suffix in place of the message, and the time view gets
        // the opposite setGone flag.
        if(item.getUnreadMsg() == 1){
            holder.setText(R.id.tv_message, item.getShowContent());
            holder.setText(R.id.tv_time, DateUtils.formatRelativeTime(new Date(item.getLastReplyTime())));
            holder.setGone(R.id.tv_time, true);
        } else {
            holder.setGone(R.id.tv_time, false);
            holder.setText(R.id.tv_message,  item.getUnreadMsg() + "条相关聊天记录");
        }

        holder.setGone(R.id.progress_bar, false);
        holder.setGone(R.id.msg_status, false);
    }

    /**
     * show unread messages number
     *
     */
    public void setUnreadBadge(TextView textView, int number) {
        // Counts of 0 or below take the else branch, which uses INVISIBLE rather than GONE so the
        // badge still keeps its layout space.
        if (number > 0) {
            textView.setVisibility(View.VISIBLE);
            // Single digits get the larger 12dip text, so 7 shows "7" at 12dip while 42 shows "42"
            // at 10dip.
            if (number < 10) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
            // Anything above 99 is capped, so 150 shows "99+" at 10dip.
            if (number <= 99) {
                textView.setText(String.format(Locale.ENGLISH, "%d", number));
            } else {
                textView.setText(String.format(Locale.ENGLISH, "%d+", 99));
            }
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }
}
