package com.brinetra.apollo.bean.event;

/**
 * Number of new moments activities (comments, likes) not yet seen.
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
