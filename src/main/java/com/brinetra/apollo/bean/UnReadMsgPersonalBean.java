/*
 * Room result row that pairs a personal_id column with a count column; callers fill the
 * FriendBean, not Room.
 */
package com.brinetra.apollo.bean;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

public class UnReadMsgPersonalBean {


    @ColumnInfo(name = "personal_id")
    public long personalId;

    @Ignore
    public FriendBean friendBean;

    @ColumnInfo(name = "count")
    public int count;

    public int getCount() {
        return count;
    }

    public FriendBean getFriendBean() {
        return friendBean;
    }

    public long getPersonalId() {
        return personalId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFriendBean(FriendBean friendBean) {
        this.friendBean = friendBean;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }
}
