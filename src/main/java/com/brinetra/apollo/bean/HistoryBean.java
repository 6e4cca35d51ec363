/*
 * Pairs a message id with its HistoryMessageBean payload.
 */
package com.brinetra.apollo.bean;

public class HistoryBean {

    public HistoryMessageBean msgData;
    public long msgId;

    public HistoryMessageBean getMsgData() {
        return msgData;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgData(HistoryMessageBean msgData) {
        this.msgData = msgData;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
}
