/*
 * Mutable holder of two independent on/off settings, vibration and sound reminders; both fields
 * start false until a setter or a direct field write changes them.
 */
package com.brinetra.apollo.bean;

public class SettingBean {
    public boolean vibrationTips;      //震动提醒
    public boolean soundTips;          //声音提醒

    public boolean isSoundTips() {
        return soundTips;
    }

    public boolean isVibrationTips() {
        return vibrationTips;
    }

    public void setSoundTips(boolean soundTips) {
        this.soundTips = soundTips;
    }

    public void setVibrationTips(boolean vibrationTips) {
        this.vibrationTips = vibrationTips;
    }
}
