/*
 * Event holding two parallel lists, one of type codes (add 0, update 1, delete 2) and one of
 * FriendBean entries. The list constructor stores the given lists as they are, and the single-item
 * constructor builds a fresh one-element list for each.
 */
package com.brinetra.apollo.bean.event;

import com.brinetra.apollo.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;

public class FriendEvent {

    public final static int TYPE_ADD = 0;
    public final static int TYPE_UPDATE = 1;
    public final static int TYPE_DELETE = 2;

    /**
     * Nothing here checks that this list and friendBean have the same length.
     */
    public List<Integer> type;
    public List<FriendBean> friendBean;

    public FriendEvent(List<Integer> type, List<FriendBean> friendBean) {
        this.type = type;
        this.friendBean = friendBean;
    }

    public List<FriendBean> getFriendBean() {
        return friendBean;
    }

    public List<Integer> getType() {
        return type;
    }

    public void setFriendBean(List<FriendBean> friendBean) {
        this.friendBean = friendBean;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }

    /**
     * Wraps one code and one bean in new ArrayLists, so (TYPE_DELETE, bean) yields type [2] and
     * friendBean [bean], and a null bean is still added as an element.
     */
    public FriendEvent(Integer integer, FriendBean friendBean) {
        this.type = new ArrayList<>();
        this.friendBean = new ArrayList<>();
        this.type.add(integer);
        this.friendBean.add(friendBean);
    }
}
