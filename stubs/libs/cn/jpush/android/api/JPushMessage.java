/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): JPushMessage, the result of an alias operation.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
