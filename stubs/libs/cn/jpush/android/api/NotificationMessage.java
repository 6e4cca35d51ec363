/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): NotificationMessage, a notification push.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationTitle='"
                + notificationTitle + "', notificationContent='" + notificationContent + "'}";
    }
}
