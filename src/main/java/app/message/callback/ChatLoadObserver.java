/*
 * Finishes setting up the chat screen once its message history has loaded. It sets the title or
 * loads group info, then fills the message adapter. Next it schedules a delayed, lifecycle-bound
 * scroll, either to a searched message or to the bottom. Finally it wires the toolbar's more icon
 * to the friend or group details screen. ScrollToPositionObserver and ScrollBottomObserver reach
 * the activity through this observer.
 */
package app.message.callback;

import android.content.Intent;

import app.net.observer.SuccessObserver;
import app.net.schedule.SchedulerTransformers;
import app.util.LogUtils;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;
import com.brinetra.apollo.ui.friend.ui.GroupDetailsActivity;
import com.brinetra.apollo.ui.message.ui.ChatActivity;
import com.wechatgj.app.R;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatLoadObserver extends SuccessObserver<List<Message>> {
    public final ChatActivity activity;
    public final Object target;
    public final List messages;

    @Override
    public void onSuccess(List<Message> list) {
        if (target instanceof FriendBean) {
            // 设置聊天标题
            activity.setTitle(activity.friend.getShowName());
        } else {
            activity.loadClusterInfo();
        }
        // The adapter is filled from the list given to the constructor, not from the emitted list.
        activity.messageAdapter.replaceData(messages);
        // 消息搜索
        if (activity.searchMsgId != null) {
            LogUtils.log(ChatActivity.class.getName(), "msg id is not null");
            // Scans from the newest end and stops at the first match, so the last message carrying
            // the search id wins. With no match, nothing scrolls.
            for (int i = activity.messageAdapter.getData().size() - 1; i >= 0; i--) {
                Message m = (Message) activity.messageAdapter.getData().get(i);
                if (activity.searchMsgId.equals(m.getClientMsgId())) {
                    // The scroll waits 500 ms, and the lifecycle binding drops it if the activity
                    // is torn down before then.
                    Observable.timer(500L, TimeUnit.MILLISECONDS).compose(SchedulerTransformers.bindToLifecycle(activity))
                            .subscribe(new ScrollToPositionObserver(this, i));
                    break;
                }
            }
        } else {
            LogUtils.log(ChatActivity.class.getName(), "msg id is null");
            Observable.timer(200L, TimeUnit.MILLISECONDS).compose(SchedulerTransformers.bindToLifecycle(activity))
                    .subscribe(new ScrollBottomObserver(this));
        }

        if (ChatActivity.chatType == 2) {
            activity.setRightIcon(R.drawable.icon_more, view -> {
                // For groups, the details screen opens only once the user's own account is known,
                // because that account is passed along as SOURCE_WECHAT_INFO.
                if (activity.selfFriend != null) {
                    Intent intent = new Intent(view.getContext(), GroupDetailsActivity.class);
                    intent.putExtra("data", ChatActivity.targetId);
                    intent.putExtra("SOURCE_WECHAT_INFO", activity.selfFriend);
                    activity.startActivity(intent);
                }
            });
        } else {
            activity.setRightIcon(R.drawable.icon_more, view -> {
                Intent intent = new Intent(view.getContext(), DetailActivity.class);
                intent.putExtra("data", activity.friend);
                activity.startActivity(intent);
            });
        }
    }

    public ChatLoadObserver(ChatActivity activity, Object target, List messages) {
        super();
        this.activity = activity;
        this.target = target;
        this.messages = messages;
    }
}
