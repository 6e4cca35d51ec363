/*
 * Event pairing an integer type code with a Conversation, both set by the constructor. The two
 * constants give the codes for a position change and a status change, and SendMessageEvent posts
 * the status code after a failed send.
 */
package com.brinetra.apollo.bean.event;

import com.brinetra.apollo.bean.Conversation;

public class ConversationEvent {

    public static final int TYPE_UPDATE_CHANGE_POSITION = 2;
    public static final int TYPE_UPDATE_STATUS = 3;

    /**
     * The type is not checked against the constants, so any int can be stored.
     */
    public int type;
    public Conversation conversation;

    public ConversationEvent(int type, Conversation conversation) {
        this.type = type;
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public int getType() {
        return type;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setType(int type) {
        this.type = type;
    }
}
