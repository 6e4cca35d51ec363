/*
 * Event object holding one personal id as a long, kept in a public field with a plain getter and
 * setter.
 */
package com.brinetra.apollo.bean.event;

public class ChangeHomeEvent {

    public long personalId;

    public ChangeHomeEvent(long personalId) {
        this.personalId = personalId;
    }

    public long getPersonalId() {
        return personalId;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }
}
