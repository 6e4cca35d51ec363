/*
 * Event wrapping a single FriendBean, set by the constructor and kept in a public field with a
 * plain getter and setter.
 */
package com.brinetra.apollo.bean.event;

import com.brinetra.apollo.bean.FriendBean;

public class SourceChangeEvent {
    public FriendBean friendBean;

    public SourceChangeEvent(FriendBean friendBean) {
        this.friendBean = friendBean;
    }

    public FriendBean getFriendBean() {
        return friendBean;
    }

    public void setFriendBean(FriendBean friendBean) {
        this.friendBean = friendBean;
    }
}
