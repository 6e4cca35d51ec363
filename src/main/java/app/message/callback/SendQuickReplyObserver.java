/*
 * Shows a quick reply in the chat once its send succeeds, using the returned cache id. It builds a
 * local message for the friend or the group, appends it, scrolls to the end and hides the loading
 * indicator. An error shows its message as a toast and also hides the loading indicator.
 */
package app.message.callback;

import app.net.observer.SuccessObserver;
import app.util.ShareMessageFactory;
import app.util.ToastUtils;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.QuickReplyBean;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

public class SendQuickReplyObserver extends SuccessObserver<Integer> {
    public final ChatActivity activity;
    public final QuickReplyBean bean;

    public SendQuickReplyObserver(ChatActivity activity, QuickReplyBean bean) {
        super();
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(final Integer cacheId) {
        String content;
        // 1: 文本
        if (bean.getSendMsgType() == 1) {
            // Type 1 sends the description text, and every other type sends the media URL.
            content = bean.getDescription();
        } else {
            content = bean.getMediaUrl();
        }
        // 本地插入发送消息
        Message message = ChatActivity.chatType == 1
                ?
                ShareMessageFactory.Companion.buildFriendMessage(activity.friend, activity.selfFriend, content, bean.getLocalUrl(), bean.getVoiceTime(), cacheId)
                :
                ShareMessageFactory.Companion.buildChatRoomMessage(activity.chatRoom, activity.selfFriend, content, bean.getLocalUrl(), bean.getVoiceTime(), cacheId);
        // Any chat type other than 1 builds a chat-room message from activity.chatRoom. The local
        // url, voice time and cache id are stored in the message as well.
        activity.messageAdapter.addData(message);
        if (activity.mRecyclerView != null && !activity.isFinishing()) {
            activity.mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
        }
        activity.hideLoading();
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.showToast(activity, t.getMessage());
        activity.hideLoading();
    }
}
