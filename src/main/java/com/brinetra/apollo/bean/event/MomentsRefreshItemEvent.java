/*
 * Event pairing an int position with one FriendCircleBean, both set by the constructor and kept in
 * public fields with plain getters and setters.
 */
package com.brinetra.apollo.bean.event;

import com.brinetra.apollo.bean.FriendCircleBean;

public class MomentsRefreshItemEvent {
    /**
     * The position is stored as given, and nothing here checks it against a list size or rejects
     * negative values.
     */
    public int position;
    public FriendCircleBean friendCircleBean;


    public MomentsRefreshItemEvent(int position, FriendCircleBean friendCircleBean) {
        this.position = position;
        this.friendCircleBean = friendCircleBean;
    }

    public FriendCircleBean getFriendCircleBean() {
        return friendCircleBean;
    }

    public int getPosition() {
        return position;
    }

    public void setFriendCircleBean(FriendCircleBean friendCircleBean) {
        this.friendCircleBean = friendCircleBean;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
