/*
 * Renders a list of comments as a vertical stack of clickable text rows. Callers set the list,
 * listener and parent position, then call refresh, which rebuilds one row per comment from
 * scratch. Each row joins clickable name spans, a separator and emoji-converted content. A tap
 * reports the comment to the listener, and a long press offers a copy popup.
 */
package com.brinetra.apollo.widget.moments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import app.util.ToastUtils;
import app.util.EmojiColorUtils;
import app.ui.popup2.PopupItem;
import app.ui.popup2.ChatPopupWindow;
import app.ui.moments.CommentClickSpan;
import app.emoji.EmojiConverter;

import com.brinetra.apollo.bean.CommentBean;
import com.brinetra.apollo.widget.TextViewWithClickSpan;
import com.syrenor.emoji.widget.EmojiTextView;
import com.wechatgj.app.R;

import java.util.List;

public class CommentsView extends LinearLayout{
    public List<CommentBean> commentList;
    public CommentItemClickListener itemClickListener;
    /**
     * Passed unchanged as the third argument of onItemClick and read when the tap happens, so a
     * later setParentPosition affects rows that already exist.
     */
    public int parentPosition;

    public CommentsView(Context context) {
        this(context,null);
    }

    public CommentsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommentsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void refresh(){
        // Clears old rows first so that repeated calls do not stack duplicate rows.
        this.removeAllViews();
        if(null != commentList && commentList.size()>0) {
            for (int i = 0; i < commentList.size(); i++) {
                // The second argument is true for every row but the last. With three comments,
                // rows 0 and 1 get 5 pixels of bottom padding and row 2 gets none.
                this.addView(createCommentView(i,i!= commentList.size()-1));
            }
        }
    }

    public final View createCommentView(int position,boolean boo) {
        CommentBean comment = commentList.get(position);
        // A non-empty other-user id marks a reply, shown as 'A 回复 B : hi'. Otherwise the row reads
        // 'A : hi'.
        boolean isReply = !TextUtils.isEmpty(comment.getOtherWechatId());
        TextViewWithClickSpan commentTv = new TextViewWithClickSpan(getContext());
        commentTv.setTextColor(0xFF686868);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String nick = comment.getCommentNickName();
        if (isReply) {
            sb.append(createNickSpan(nick, comment.getWechatId()));
            sb.append(" 回复 ");
            String otherNick = comment.getCommentNickOthername();
            sb.append(createNickSpan(otherNick, comment.getOtherWechatId()));

        } else {
            sb.append(createNickSpan(nick, comment.getWechatId()));
        }
        sb.append(" : ");
        sb.toString();
        sb.append(createEmojiSpannable(commentTv, comment.getCommentContent(), position));
        if (boo) {
            commentTv.setPadding(0, 0, 0, 5);
        }
        commentTv.append(sb);
        applyLinkColor(commentTv, R.color.Blue);
        // The lambda captures the position and the comment from when the row was built, so list
        // changes show only after another refresh.
        commentTv.setOnClickListener(view -> {
            if (null != itemClickListener) {
                itemClickListener.onItemClick(position,comment,parentPosition);
            }
        });
        // Returning true consumes the long press, so the plain click listener does not also fire.
        // The copy item puts the raw comment content on the clipboard, not the emoji-converted
        // text.
        commentTv.setOnLongClickListener(view -> {
            ChatPopupWindow popup = new ChatPopupWindow(getContext());
            popup.addItem(new PopupItem(getContext(),"复制",0));
            popup.setItemOnClickListener((item, position1) -> {
                if (item.text.equals("复制")) {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("COPY", comment.getCommentContent()));
                    ToastUtils.showToast(getContext(), "复制成功");
                }
                popup.dismiss();
            });
            if (!(popup.getItems() == null || popup.getItems().isEmpty())) {
                int offset = view.getWidth() / 2;
                // Anchored to the row's grandparent with a horizontal offset of half the row
                // width, for example 120 for a 240-pixel row.
                popup.showAnchored(view, (View)view.getParent().getParent(), offset);
            }
            return true;
        });
        return commentTv;
    }

    // Recolors the text only when it already carries spans
    public static void applyLinkColor(EmojiTextView view, @ColorRes int colorRes) {
        CharSequence text = view.getText();
        if (text instanceof SpannedString || text instanceof Spannable) {
            EmojiColorUtils.applyColor(view, text, colorRes);
        }
    }

    /**
     * Converts the emoji markup in the content with EmojiConverter, then has the given text view
     * attach its emoji spans to the string before it is appended.
     */
    public SpannableString createEmojiSpannable(EmojiTextView commentTV, String content, int position) {
        String textContent = EmojiConverter.replaceEmojis(content);
        SpannableString spannableString = new SpannableString(textContent);
        commentTV.applyEmojiSpans(spannableString);
        return spannableString;
    }

    public SpannableString createNickSpan(String nick, String wechatId) {
        // The user id replaces the nickname only when the nickname is null, so an empty nickname
        // is kept as it is.
        SpannableString spannableNick = new SpannableString(null == nick ? wechatId : nick);
        // The click span covers the whole name, so a tap anywhere on it reaches the
        // CommentClickSpan that holds this view.
        spannableNick.setSpan(new CommentClickSpan(this), 0, spannableNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableNick;
    }

    public void setList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    public void setOnItemClickListener(CommentItemClickListener listener){
        itemClickListener = listener;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public interface CommentItemClickListener{
        void onItemClick(int commentPosition,CommentBean item,int parentPosition);
    }
}
