/*
 * Binds each conversation row in a list. The row gets a swipe layout, an unread badge, an avatar
 * loaded with Glide, and a name. Its preview line shows a draft, an @-mention tag or the latest
 * content, followed by a relative time and send-status indicators. When swiping is enabled, the
 * pin menu flips the conversation's top flag and saves it through the database DAO on an IO
 * thread, reporting to the shared observer. Delete clicks go to the adapter's child-click
 * listener. setUnreadCount turns a count into badge text, size and visibility.
 */
package com.brinetra.apollo.ui.message.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.glide.GlideApp;
import app.net.observer.SafeObserver;
import app.util.DateUtils;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.widget.swipe.SwipeItemLayout;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Locale;

public class ConversationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    /**
     * One observer is shared by every row and subscribed to each pin update this adapter saves.
     */
    public SafeObserver observer;
    public boolean swipeEnabled;

    public ConversationAdapter(int layoutResId, SafeObserver observer, boolean swipeEnabled) {
        super(layoutResId);
        this.observer = observer;
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public void convert(BaseViewHolder helper, final Conversation item) {
        SwipeItemLayout swipeItemLayout = helper.getView(R.id.swipe_layout);
        swipeItemLayout.setSwipeEnable(swipeEnabled);
        TextView tvUnReader = helper.getView(R.id.unread_msg_number);
        tvUnReader.setTypeface(Typeface.DEFAULT_BOLD);
        // This size is only a starting value; setUnreadCount replaces it based on the count.
        tvUnReader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        setUnreadCount(tvUnReader, item.getUnreadMsg());
        GlideApp.with(helper.getView(R.id.avatar))
                .load(item.getHeadImageUrl())
                .placeholder(item.getChatType() == 1 ? R.drawable.default_avatar : R.drawable.contact_group_icon)
                .error(item.getChatType() == 1 ? R.drawable.default_avatar : R.drawable.contact_group_icon)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.avatar));

        helper.setText(R.id.tv_name, item.getName());

        // 未发送的草稿
        if (!TextUtils.isEmpty(item.getDraft()) && !item.isAtMe()) {
            SpannableString spanString = new SpannableString("[草稿]" + item.getDraft());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#cc0000"));
            // The span covers characters 0 to 4, exactly the four-character draft tag, so only the
            // tag is coloured.
            spanString.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_message, spanString);
        }
            // @消息
        else {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#cc0000"));
            // In this branch, when a nickname is present, it is put before the content as
            // "nickname:". Chat type 1 and the three listed message types skip that prefix and
            // show the content alone.
            if (item.getChatType() != 1 && item.getType() != 570425393 && item.getType() != 10000 && item.getType() != 64) {
                if (item.isAtMe()) {
                    SpannableString spanString;
                    if (item.getShowContent() == null || item.getShowContent().length() == 0) {
                        spanString = new SpannableString("[有人@我]");
                    } else {
                        spanString = new SpannableString("[有人@我]" + (!TextUtils.isEmpty(item.getNickName()) ? item.getNickName() + ":" : "") + item.getShowContent());
                    }
                    // Characters 0 to 6 are the six-character mention tag, so only the tag turns
                    // red.
                    spanString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_message, spanString);
                } else {
                    if (item.getShowContent() == null || item.getShowContent().length() == 0) {
                        helper.setText(R.id.tv_message, "");
                    } else {
                        helper.setText(R.id.tv_message, (!TextUtils.isEmpty(item.getNickName()) ? item.getNickName() + ":" : "") + item.getShowContent());
                    }
                }
            } else {
                if (item.isAtMe()) {
                    SpannableString spanString = new SpannableString("[有人@我]" + item.getShowContent());
                    spanString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_message, spanString);
                } else {
                    helper.setText(R.id.tv_message, item.getShowContent());
                }
            }
        }
        // The last reply time is taken as epoch milliseconds by the Date constructor.
        helper.setText(R.id.tv_time, DateUtils.formatShortRelative(new Date(item.getLastReplyTime())));

        if (swipeEnabled) {
            helper.setText(R.id.top_menu, item.getTop() == 1 ? "取消置顶" : "置顶");
            if (item.getTop() == 1) {
                helper.setBackgroundRes(R.id.content, R.color.color_f2f2f2);
            } else {
                helper.setBackgroundRes(R.id.content, R.color.color_white);
            }
            helper.getView(R.id.top_menu).setOnClickListener(v -> {
                // Toggles between 1 and 0; any value other than 1 counts as unpinned and becomes
                // 1.
                item.setTop(item.getTop() == 1 ? 0 : 1);
                // fromCallable defers the DAO update until subscription, and subscribeOn moves it
                // onto an IO thread, keeping the database write off the main thread.
                Observable.fromCallable(() -> AppDatabase.getInstance().getConversationDao().update(item))
                        .subscribeOn(Schedulers.io())
                        .subscribe(observer);
                // The swipe menu closes right after the tap, without waiting for the update to
                // finish.
                swipeItemLayout.close();
            });
            // Registers the delete menu with the adapter so its clicks reach the
            // OnItemChildClickListener set on this adapter.
            helper.addOnClickListener(R.id.delete_menu);
        }

        // setGone shows the view when the condition is true and hides it with GONE otherwise. The
        // progress bar shows only for send status 2, and the status icon only for send status 8.
        helper.setGone(R.id.progress_bar, item.getSendStatus() == 2);
        helper.setGone(R.id.msg_status, item.getSendStatus() == 8);
    }

    public void setUnreadCount(TextView UnreadCountTextView, int UnreadCount) {

        // A count of zero or less hides the badge with INVISIBLE, so its space stays in the row
        // layout.
        if (UnreadCount > 0) {

            UnreadCountTextView.setVisibility(View.VISIBLE);
            // One-digit counts get the larger text, 12dip; longer counts get 10dip.
            if (UnreadCount < 10) {
                UnreadCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                UnreadCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
            // Counts are capped for display. For example, 42 shows "42", while 150 shows "99+" in
            // the smaller size.
            if (UnreadCount <= 99) {
                UnreadCountTextView.setText(String.format(Locale.ENGLISH, "%d", UnreadCount));
            } else {
                UnreadCountTextView.setText(String.format(Locale.ENGLISH, "%d+", 99));
            }
        } else {
            UnreadCountTextView.setVisibility(View.INVISIBLE);
        }
    }
}
