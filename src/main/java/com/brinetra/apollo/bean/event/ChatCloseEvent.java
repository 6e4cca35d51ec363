/*
 * Event object holding a personal id, a target id and an integer chat type, all set together by
 * the constructor. Each field is public and also has a plain getter and setter.
 */
package com.brinetra.apollo.bean.event;

public class ChatCloseEvent {
    public long personalId;
    public long targetId;
    /**
     * The chat type is a raw int, and this class defines no constants for its values.
     */
    public int chatType;

    public ChatCloseEvent(long personalId, long targetId, int chatType) {
        this.personalId = personalId;
        this.targetId = targetId;
        this.chatType = chatType;
    }

    public int getChatType() {
        return chatType;
    }

    public long getPersonalId() {
        return personalId;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }
}
