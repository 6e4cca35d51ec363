/*
 * Applies batches of group member changes to the member list in GroupDetailsActivity's loaded
 * detail, then redraws once. Each event carries parallel lists of types and member beans.
 * Additions are appended when the cluster id matches, while edits and removals look up members by
 * WechatId within the same cluster. The detail must already be loaded, since every branch reads
 * it.
 */
package app.friend.listener;

import app.net.observer.SafeObserver;
import app.util.LogUtils;

import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.event.GroupMemberEvent;
import com.brinetra.apollo.ui.friend.ui.GroupDetailsActivity;

public class GroupDetailsMemberSubscriber extends SafeObserver<GroupMemberEvent> {

    public final GroupDetailsActivity activity;

    public GroupDetailsMemberSubscriber(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Synchronized, so two deliveries to this subscriber cannot change the member list at the same
     * time.
     */
    @Override
    public synchronized void accept(GroupMemberEvent groupMemberEvent) {
        LogUtils.log(GroupDetailsActivity.class.getName(), "GroupDetailsActivity : GroupMemberEvent");
        // For types [1, 3] and beans [A, B], A is appended, and then the member whose WechatId
        // equals B's is removed.
        for (int i = 0; i < groupMemberEvent.getGroupMemberBeans().size(); i++) {
            // type 1 = added, 2 = edited, 3 = removed
            int type = groupMemberEvent.getType().get(i);
            // Index i pairs the i-th type with the i-th bean, so the type list must be at least as
            // long as the bean list.
            GroupMemberBean groupMemberBean = groupMemberEvent.getGroupMemberBeans().get(i);

            // A type-1 bean for a different cluster falls to the else branch, where only types 2
            // and 3 match, so it is dropped.
            if (groupMemberBean != null && type == 1 && groupMemberBean.getClusterId() == GroupDetailsActivity.getDetail(activity).getClusterId()) {
                LogUtils.log(GroupDetailsActivity.class.getName(), "GroupDetailsActivity : GroupMemberEvent add");
                GroupDetailsActivity.getDetail(activity).getMemberList().add(groupMemberBean);
            } else {
                for (int j = 0; j < GroupDetailsActivity.getDetail(activity).getMemberList().size(); j++) {
                    GroupMemberBean groupMemberBean1 = GroupDetailsActivity.getDetail(activity).getMemberList().get(j);
                    // Edits copy only remark, nickname and avatar URL onto the existing member
                    // object.
                    if (groupMemberBean != null && type == 2 && groupMemberBean.getWechatId().equals(groupMemberBean1.getWechatId()) && groupMemberBean.getClusterId() == GroupDetailsActivity.getDetail(activity).getClusterId()) {
                        groupMemberBean1.setRemark(groupMemberBean.getRemark());
                        groupMemberBean1.setNickName(groupMemberBean.getNickName());
                        groupMemberBean1.setHeadImgUrl(groupMemberBean.getHeadImgUrl());
                        LogUtils.log(GroupDetailsActivity.class.getName(), "GroupDetailsActivity : GroupMemberEvent edit");
                    } else if (groupMemberBean != null && type == 3 && groupMemberBean.getWechatId().equals(groupMemberBean1.getWechatId()) && groupMemberBean.getClusterId() == GroupDetailsActivity.getDetail(activity).getClusterId()) {
                        GroupDetailsActivity.getDetail(activity).getMemberList().remove(j);
                        LogUtils.log(GroupDetailsActivity.class.getName(), "GroupDetailsActivity : GroupMemberEvent remove");
                    }
                }
            }
        }
        // One refresh after the whole batch hands the updated detail back to the activity on the
        // UI thread.
        activity.runOnUiThread(() -> {
            GroupDetailsActivity.refreshDetail(activity, GroupDetailsActivity.getDetail(activity));
        });
    }
}
