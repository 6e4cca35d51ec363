/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): CmdMessage, the result of a service command.
 */
package cn.jpush.android.api;

public class CmdMessage {
}
