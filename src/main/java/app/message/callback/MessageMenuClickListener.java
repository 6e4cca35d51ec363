/*
 * Carries out the action picked from a message's bubble menu. The selected index is looked up in
 * the same label list the popup showed, and the label picks the branch. The branches open a
 * chooser screen for forwarding, delete after confirmation, copy text to the clipboard, or call
 * the chat presenter's sendMessage, addFace or removeFace. Some message types need an uploaded URL
 * first; otherwise a toast is shown and nothing else happens.
 */
package app.message.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.chat.widget2.BubblePopup;
import app.messenger.main.ui.chat.presenter.ChatDetailPresenter;
import app.ui.dialog.ConfirmDialog;
import app.util.DialogUtils;
import app.util.ToastUtils;

import com.brinetra.apollo.ui.main.ui.ChooiceActivity;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

import java.util.List;

public class MessageMenuClickListener implements BubblePopup.BubbleCallback {

    public final MessageMenuCallback holder;
    /**
     * A raw list holding the popup's labels; the String cast in onSelected relies on every entry
     * being a string.
     */
    public final List items;

    public MessageMenuClickListener(MessageMenuCallback holder, List items) {

        this.holder = holder;
        this.items = items;
    }

    @Override
    public boolean canSelect(View clickedView, View bubbleView, final int currentBubblePosition) {
        // Every bubble entry is selectable.
        return true;
    }

    @Override
    public void onSelected(View view, int position, final int index) {

        // A label matching none of the branches below does nothing.
        String item = (String) items.get(index);

        if (item.equals("转发")) {

            // Media messages can only be forwarded once their file has an uploaded URL
            if ((holder.message.getMsgType() == 43 || holder.message.getMsgType() == 3 || holder.message.getMsgType() == 47)
                    && (holder.message.getCommon() == null || TextUtils.isEmpty(holder.message.getCommon().getUrl()))) {
                ToastUtils.showToast(holder.chatActivity, "文件上传未成功，不能转发");
                return;
            }

            // For type 49, only files of type 6 are checked. They are blocked when the common part
            // is missing or the file's own URL is empty, and other file types pass.
            if (holder.message.getMsgType() == 49 && holder.message.getFile().getType() == 6 && (holder.message.getCommon() == null || TextUtils.isEmpty(holder.message.getFile().getUrl()))) {
                ToastUtils.showToast(holder.chatActivity, "文件上传未成功，不能转发");
                return;
            }

            // Stored on the activity before launching, because the chooser's result is delivered
            // to the activity rather than to this listener.
            holder.chatActivity.pendingMessage = holder.message;

            Intent intent = new Intent();
            intent.setClass(holder.chatActivity, ChooiceActivity.class);
            intent.putExtra("choose_type", 0);
            intent.putExtra("request_confirm_tips", "确定转发？");
            // Request code 2 identifies this chooser's result to the activity. The choose_type and
            // confirm prompt extras configure the chooser screen.
            holder.chatActivity.startActivityForResult(intent, 2);

        } else if (item.equals("删除")) {
            DialogUtils.showDialog(holder.chatActivity, "确认删除？", new ConfirmDialog.ClickCallback() {
                @Override
                public void onClick(View view) {
                    // The position is looked up by equality before removal, so the flag passed
                    // next still says whether this was the last message. With 10 messages and this
                    // one at index 9, the flag is true.
                    int messagePosition = holder.chatActivity.messageAdapter.getData().indexOf(holder.message);
                    ((ChatDetailPresenter) (holder.chatActivity.presenter)).deleteMessage(holder.message, (holder.chatActivity.messageAdapter.getData().size() - 1) == messagePosition);
                    // Removal goes by the message's adapter position, not the menu index.
                    holder.chatActivity.messageAdapter.remove(messagePosition);
                }
            });

        } else if (item.equals("复制")) {
            ClipboardManager clipboard = (ClipboardManager) holder.chatActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the common part's text is copied, under a fixed clip label.
            ClipData clip = ClipData.newPlainText("COPY", holder.message.getCommon().getText());
            clipboard.setPrimaryClip(clip);

        } else if (item.equals("收藏")) {

            // Unlike the forwarding branch, type 47 is not checked here.
            if ((holder.message.getMsgType() == 43 || holder.message.getMsgType() == 3)
                    && (holder.message.getCommon() == null || TextUtils.isEmpty(holder.message.getCommon().getUrl()))) {
                ToastUtils.showToast(holder.chatActivity, "文件上传未成功，不能收藏");
                return;
            }

            if (holder.message.getMsgType() == 49 && holder.message.getFile().getType() == 6 && (holder.message.getCommon() == null || TextUtils.isEmpty(holder.message.getFile().getUrl()))) {
                ToastUtils.showToast(holder.chatActivity, "文件上传未成功，不能收藏");
                return;
            }

            String wechatId = holder.message.getFromWechatId();
            // When isSend is 1 the alias is selfFriend's wechat number. Otherwise it is the
            // sender's id, the same value as wechatId.
            String alias = holder.message.getIsSend() == 1 ? holder.chatActivity.selfFriend.getWechatNo() : holder.message.getFromWechatId();
            String showName = holder.message.getNickName();

            ((ChatDetailPresenter) (holder.chatActivity.presenter)).sendMessage(holder.message, wechatId, alias, showName);
        } else if (item.equals("添加表情")) {
            // Needs the common part's URL, and reuses the failure text of the branch above.
            if (holder.message.getCommon() == null || TextUtils.isEmpty(holder.message.getCommon().getUrl())) {
                ToastUtils.showToast(holder.chatActivity, "文件上传未成功，不能收藏");
                return;
            }

            ((ChatDetailPresenter) (holder.chatActivity.presenter)).addFace(holder.message);
        } else if (item.equals("删除表情")) {

            ((ChatDetailPresenter) (holder.chatActivity.presenter)).removeFace(holder.message);
        }
    }
}
