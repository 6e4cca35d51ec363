/*
 * Event holding a list of GroupMemberBean entries and a list of integer type codes. Its constants
 * run 1 add, 2 update, 3 delete, which starts one higher than FriendEvent's codes for the same
 * actions.
 */
package com.brinetra.apollo.bean.event;

import com.brinetra.apollo.bean.GroupMemberBean;

import java.util.List;

public class GroupMemberEvent {

    public final static int TYPE_ADD = 1;
    public final static int TYPE_UPDATE = 2;
    public final static int TYPE_DELETE = 3;

    public List<GroupMemberBean> groupMemberBeans;
    public List<Integer> type;

    /**
     * Both lists are stored by reference as given. The constructor takes the type list first,
     * though the fields are declared in the other order.
     */
    public GroupMemberEvent(List<Integer> type, List<GroupMemberBean> groupMemberBeans) {
        this.groupMemberBeans = groupMemberBeans;
        this.type = type;
    }

    public List<GroupMemberBean> getGroupMemberBeans() {
        return groupMemberBeans;
    }

    public List<Integer> getType() {
        return type;
    }

    public void setGroupMemberBeans(List<GroupMemberBean> groupMemberBeans) {
        this.groupMemberBeans = groupMemberBeans;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }
}
