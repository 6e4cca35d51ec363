/*
 * Event pairing an integer type code with a ChatRoomBean, both set by the constructor and kept in
 * public fields with plain getters and setters.
 */
package com.brinetra.apollo.bean.event;

import com.brinetra.apollo.bean.ChatRoomBean;

public class GroupChangeEvent {

    /**
     * This class defines no constants for the type values, and any int is accepted.
     */
    public int type;
    public ChatRoomBean chatRoomBean;

    public GroupChangeEvent(int type, ChatRoomBean chatRoomBean) {
        this.type = type;
        this.chatRoomBean = chatRoomBean;
    }

    public ChatRoomBean getChatRoomBean() {
        return chatRoomBean;
    }

    public int getType() {
        return type;
    }

    public void setChatRoomBean(ChatRoomBean chatRoomBean) {
        this.chatRoomBean = chatRoomBean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
