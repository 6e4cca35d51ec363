/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): CustomMessage, a pass-through message.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
