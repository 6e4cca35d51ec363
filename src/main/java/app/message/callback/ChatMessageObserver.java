/*
 * Routes each incoming or updated message into the open chat window. It first decides whether the
 * message belongs to this group or one-to-one chat. It then either replaces the matching adapter
 * item, or appends the message and scrolls to the end, with every UI change posted to the main
 * thread. Messages of type 42 whose card lacks a head picture are also handed to the chat
 * presenter.
 */
package app.message.callback;

import android.text.TextUtils;

import app.messenger.main.ui.chat.presenter.ChatDetailPresenter;
import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

public class ChatMessageObserver extends SafeObserver<Message> {
    public final ChatActivity activity;

    @Override
    public void accept(final Message message) {
        // Without the user's own account no message can be matched, so every message is dropped.
        if (activity.selfFriend == null) {
            return;
        }
        // 判断消息是否是针对本聊天窗口
        if (activity.chatRoom != null && message.getClusterId() == activity.chatRoom.getClusterId()
                && activity.selfFriend.getPersonalId() == message.getPersonalId() || activity.friend != null
                && message.getPersonalId() == activity.selfFriend.getPersonalId()
                && message.getFriendId() == activity.friend.getFriendsId()) {
            // The enclosing test has two alternatives because && binds before ||. The first is a
            // group message whose cluster is this room and whose personal id is the user's. The
            // second is a message with the user's personal id and this friend's id. Both branches
            // below then run the same update-or-append steps.
            if (message.getMsgType() == 436207665 && message.getRedPack().getDb_trans_status() != 2) {
                // 红包消息：已在列表中则刷新，否则追加
                for (int i = activity.messageAdapter.getData().size() - 1; i >= 0; i--) {
                    // The search runs from the end and decides matches with equals. The first hit
                    // returns, so at most one item is touched and nothing is appended.
                    Message m = (Message) activity.messageAdapter.getData().get(i);
                    if (m.equals(message)) {
                        int finalPosition = i;
                        activity.runOnUiThread(() -> {
                            // The adapter may change before the posted runnable runs, so the index
                            // and client id are checked again. For example, a match at index 3 is
                            // skipped if the list then holds 3 items or fewer. A null client id
                            // means no update, and because of the return, no append either.
                            if (message.getClientMsgId() != null && activity.messageAdapter.getData().size() > finalPosition) {
                                Message messageBean = (Message) activity.messageAdapter
                                        .getData().get(finalPosition);
                                if (messageBean.getClientMsgId().equals(message.getClientMsgId())) {
                                    activity.messageAdapter.setData(finalPosition, message);
                                }
                            }
                        });
                        return;
                    }
                }
                activity.runOnUiThread(() -> {
                    activity.messageAdapter.addData(message);
                    if (activity.mRecyclerView != null && !activity.isFinishing()) {
                        activity.mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
                    }
                });
            } else {
                // 更新聊天窗口消息
                for (int i = activity.messageAdapter.getData().size() - 1; i >= 0; i--) {
                    Message m = (Message) activity.messageAdapter.getData().get(i);
                    if (m.equals(message)) {
                        int finalPosition = i;
                        activity.runOnUiThread(() -> {
                            if (message.getClientMsgId() != null && activity.messageAdapter.getData().size() > finalPosition) {
                                Message messageBean = (Message) activity.messageAdapter
                                        .getData().get(finalPosition);
                                if (messageBean.getClientMsgId().equals(message.getClientMsgId())) {
                                    activity.messageAdapter.setData(finalPosition, message);
                                }
                            }
                        });
                        return;
                    }
                }
                activity.runOnUiThread(() -> {
                    activity.messageAdapter.addData(message);
                    if (activity.mRecyclerView != null && !activity.isFinishing()) {
                        activity.mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
                    }
                });
            }

            // Runs on the calling thread after the UI work is posted. The cast requires the
            // activity's presenter to be a ChatDetailPresenter.
            if (message.getMsgType() == 42 && TextUtils.isEmpty(message.getCard().getHeadPic())) {
                // 名片缺少头像时交给 presenter 处理
                ((ChatDetailPresenter) activity.presenter).sendCard(message, message.getCard());
            }
        }
    }

    public ChatMessageObserver(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
