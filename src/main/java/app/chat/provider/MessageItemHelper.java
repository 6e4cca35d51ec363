/*
 * Binds the row parts that every item provider in this package shares: the time header, source
 * label, rollback icon, avatar click target and avatar image. Providers call bindCommonFields from
 * convert with the adapter's list and the row's position, so a row can compare its time with the
 * row above it. The header decision is written back into the Message with setShowTitle.
 * applyEmojiColor is a separate helper for text that carries spans.
 */
package app.chat.provider;

import android.text.Spannable;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import app.glide.GlideApp;
import app.util.DateUtils;
import app.util.EmojiColorUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;
import com.syrenor.emoji.widget.EmojiTextView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.wechatgj.app.R;

import java.util.Date;
import java.util.List;

public class MessageItemHelper {

    public static void bindCommonFields(List<Message> messages, boolean isClient, BaseViewHolder helper, Message message, final int pos) {
        MessageItemHelper.bindCommonFields(messages, isClient, helper, message, pos, false);
    }

    /**
     * pos must be this message's index in messages, since the header check reads messages.get(pos
     * - 1).
     */
    public static void bindCommonFields(List<Message> messages, boolean isClient, BaseViewHolder helper, Message message, final int pos, boolean showNickName) {

        // The time header is hidden when the previous message is close enough in time
        TextView time = helper.getView(R.id.timestamp);
        if (time != null) {
            // Position 0 always gets a header, and a message flagged earlier keeps its header when
            // it is rebound, whatever now sits above it.
            if (pos == 0 || message.isShowTitle()) {
                time.setText(DateUtils.formatRelativeTime(new Date(message.getCreateTimeStamp())));
                time.setVisibility(View.VISIBLE);
                message.setShowTitle(true);
            } else {
                // A null neighbour counts as far apart, so the row gets a header.
                Message lastMessage = messages.get(pos - 1);
                if (lastMessage != null && DateUtils.isWithinThreeMinutes(message.getCreateTimeStamp(), lastMessage.getCreateTimeStamp())) {
                    time.setVisibility(View.GONE);
                } else {
                    time.setText(DateUtils.formatRelativeTime(new Date(message.getCreateTimeStamp())));
                    time.setVisibility(View.VISIBLE);
                    message.setShowTitle(true);
                }
            }
        }

        // The source is shown as the account followed by the user name in brackets, e.g. abc and
        // Tom give abc(Tom). BaseViewHolder.setGone(id, true) shows a view and false removes it
        // from the layout.
        if (!TextUtils.isEmpty(message.getAccount())) {
            helper.setText(R.id.tv_source, message.getAccount() + "(" + message.getUserName() + ")");
            helper.setGone(R.id.tv_source, true);
        } else {
            helper.setGone(R.id.tv_source, false);
        }

        // Only send status 16 shows the rollback icon.
        if (message.getSendStatus() == 16) {
            helper.setGone(R.id.iv_rollback, true);
        } else {
            helper.setGone(R.id.iv_rollback, false);
        }

        // With isClient false, a nonzero clusterId opens the group member's details and any other
        // message opens the friend by friendId. With isClient true, the personalId is opened. Each
        // click casts the item's context to LifecycleProvider, so the host activity must implement
        // it.
        if (message.getClusterId() !=0 && !isClient) {
            String nameId = "";
            // The nickname wins. If it is null, the recipient id is shown when isSend is 1 and the
            // sender id otherwise.
            if (message.getIsSend() == 1) {
                nameId = message.getToWechatId();
            } else {
                nameId = message.getFromWechatId();
            }
            helper.setText(R.id.tv_userid, message.getNickName() != null ? message.getNickName() : nameId);
            helper.setGone(R.id.tv_userid,true);
            helper.getView(R.id.iv_userhead).setOnClickListener(v -> {
                DetailActivity.openFriendByWechatId((LifecycleProvider) helper.itemView.getContext(), helper.itemView.getContext(), message.getGroupMemberWechatId(), message.getClusterId(), message.getPersonalId());
            });
        } else if (!isClient) {
            helper.getView(R.id.iv_userhead).setOnClickListener(v -> {
                DetailActivity.openFriendByFriendsId(helper.itemView.getContext(), (LifecycleProvider) helper.itemView.getContext(), message.getFriendId());
            });
        } else {

            helper.getView(R.id.iv_userhead).setOnClickListener(v -> {
                DetailActivity.openFriendByPersonalId(helper.itemView.getContext(), (LifecycleProvider) helper.itemView.getContext(), message.getPersonalId());
            });
        }

        // Status 1 shows the fixed icon_default_mine image. Any other status loads getHeadImage
        // with default_avatar as placeholder and error image, and both requests round the corners
        // with a 5-pixel radius.
        if (message.getStatus() == 1) {
            GlideApp.with(helper.getView(R.id.iv_userhead))
                    .load(R.drawable.icon_default_mine)
                    .placeholder(R.drawable.icon_default_mine)
                    .error(R.drawable.icon_default_mine)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into((ImageView) helper.getView(R.id.iv_userhead));
        } else {
            GlideApp.with(helper.getView(R.id.iv_userhead))
                    .load(message.getHeadImage())
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into((ImageView) helper.getView(R.id.iv_userhead));
        }
    }

    /**
     * Only SpannedString or Spannable text is passed to EmojiColorUtils.applyColor, and plain text
     * is left as it is.
     */
    public static void applyEmojiColor(EmojiTextView text, @ColorRes int colorId) {

        final CharSequence value = text.getText();
        if (value instanceof SpannedString || value instanceof Spannable) {
            EmojiColorUtils.applyColor(text, value, colorId);
        }
    }

}
