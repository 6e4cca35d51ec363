package com.brinetra.apollo.bean.event;

/**
 * A tap on the main screen's title: the title text and the tab that posted it (0 messages,
 * 1 customers, 2 moments).
 */
public class TitleClickEvent {

    public String text;
    public int pos;

    public TitleClickEvent(String text, int pos) {
        this.text = text;
        this.pos = pos;
    }

    public String getText() {
        return text;
    }

    public int getPos() {
        return pos;
    }
}
