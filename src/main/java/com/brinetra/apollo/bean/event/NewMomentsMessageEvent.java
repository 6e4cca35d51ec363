package com.brinetra.apollo.bean.event;

/**
 * The number of unread moments messages (likes and comments), for the moments tab badge.
 */
public class NewMomentsMessageEvent {

    public int msgCount;

    public NewMomentsMessageEvent(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
