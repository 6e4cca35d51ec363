/*
 * Event wrapping a list of FriendBean members, stored by reference as given and kept in a public
 * field with a plain getter and setter.
 */
package com.brinetra.apollo.bean.event;

import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

public class StoreMemberEvent {

    public List<FriendBean> members;

    public StoreMemberEvent(List<FriendBean> members) {
        this.members = members;
    }

    public List<FriendBean> getMembers() {
        return members;
    }

    public void setMembers(List<FriendBean> members) {
        this.members = members;
    }
}
