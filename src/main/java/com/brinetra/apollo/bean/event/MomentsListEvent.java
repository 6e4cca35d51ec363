/*
 * Event wrapping a list of FriendCircleBean entries, held by reference in a public field with a
 * plain getter and setter. A caller that changes the list after posting changes what receivers
 * see.
 */
package com.brinetra.apollo.bean.event;

import com.brinetra.apollo.bean.FriendCircleBean;

import java.util.List;

public class MomentsListEvent {
    public List<FriendCircleBean> friendCircleBeans;

    public MomentsListEvent(List<FriendCircleBean> friendCircleBeans) {
        this.friendCircleBeans = friendCircleBeans;
    }

    public List<FriendCircleBean> getFriendCircleBeans() {
        return friendCircleBeans;
    }

    public void setFriendCircleBeans(List<FriendCircleBean> friendCircleBeans) {
        this.friendCircleBeans = friendCircleBeans;
    }
}
