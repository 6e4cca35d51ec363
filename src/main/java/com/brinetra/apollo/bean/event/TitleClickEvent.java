package com.brinetra.apollo.bean.event;

/**
 * A click on the main screen's title: the title text and the tab it belongs to (0 messages,
 * 1 customers, 2 the other tabs).
 */
public class TitleClickEvent {
    public String title;
    public int pos;

    public TitleClickEvent(String title, int pos) {
        this.title = title;
        this.pos = pos;
    }

    public String getTitle() {
        return title;
    }

    public int getPos() {
        return pos;
    }
}
