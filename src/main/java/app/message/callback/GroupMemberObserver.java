/*
 * Refreshes the sender name and avatar shown on chat messages when group members change. Every
 * adapter message is compared with every entry of the event's parallel member and type lists, and
 * only type 2 entries act.
 */
package app.message.callback;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.event.GroupMemberEvent;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

public class GroupMemberObserver extends SafeObserver<GroupMemberEvent> {
    public final ChatActivity activity;

    @Override
    public void accept(final GroupMemberEvent event) {
        for (int i = 0; i < activity.messageAdapter.getData().size(); i++) {
            Message message = (Message) activity.messageAdapter.getData().get(i);
            for (int k = 0; k < event.getGroupMemberBeans().size(); k++) {
                GroupMemberBean bean = (GroupMemberBean) event.getGroupMemberBeans().get(k);
                // The type is read before the null check, so the type list must be at least as
                // long as the member list.
                int type = (Integer) event.getType().get(k);
                if (bean == null) {
                    continue;
                }
                // A member matches a received message (isSend 0) by its from id, or a sent message
                // (isSend 1) by its to id. The cluster ids must also be equal.
                if (type == 2 && (bean.getWechatId().equals(message.getFromWechatId())
                        && message.getIsSend() == 0
                        || bean.getWechatId().equals(message.getToWechatId()) && message.getIsSend() == 1)
                        && bean.getClusterId() == message.getClusterId()) {
                    // The message is changed in place on the calling thread; only the redraw of
                    // row i is posted to the UI thread.
                    message.setNickName(bean.getShowName());
                    message.setHeadImage(bean.getHeadImgUrl());
                    int finalI = i;
                    activity.runOnUiThread(() -> activity.messageAdapter.notifyItemChanged(finalI));
                }
            }
        }
    }

    public GroupMemberObserver(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
