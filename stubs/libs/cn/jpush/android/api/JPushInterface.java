/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): JPushInterface. No push service is reached:
 * the alias is kept in this app's preferences, notifications are the ones this stand-in posted, and
 * deliverMessage / deliverNotification / openNotification hand a push to the app's JPushMessageReceiver
 * (the receiver registered for ACTION_RECEIVER in the manifest) the way the service would.
 */
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class JPushInterface {

    /** Broadcast action a JPushMessageReceiver is registered for. */
    public static final String ACTION_RECEIVER = "cn.jpush.android.intent.RECEIVER_MESSAGE";

    static final String EXTRA_KIND = "cn.jpush.android.standin.KIND";
    static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    static final String EXTRA_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    static final String KIND_MESSAGE = "message";
    static final String KIND_NOTIFICATION = "notification";
    static final String KIND_OPENED = "opened";
    static final String KIND_ALIAS = "alias";
    static final String KIND_REGISTER = "register";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_NEXT_ID = "next_notification_id";

    /** The stand-in writes no service log, so there is nothing for debug mode to change. */
    public static void setDebugMode(boolean debug) {
    }

    /** Starts the stand-in: the receiver gets a registration id made from the package name. */
    public static void init(Context context) {
        Intent intent = receiverIntent(context, KIND_REGISTER);
        intent.putExtra(EXTRA_MESSAGE, "standin-" + context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        sendAliasResult(context);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        sendAliasResult(context);
    }

    /** The alias last set and not deleted, or null. */
    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    public static void clearAllNotifications(Context context) {
        notificationManager(context).cancelAll();
    }

    public static void clearNotificationById(Context context, int notificationId) {
        notificationManager(context).cancel(notificationId);
    }

    /** Delivers a custom (pass-through) message to the app's receiver; nothing is shown. */
    public static void deliverMessage(Context context, String message) {
        Intent intent = receiverIntent(context, KIND_MESSAGE);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    /** Delivers a notification push: the receiver builds and shows it; returns its id. */
    public static int deliverNotification(Context context, String title, String content) {
        SharedPreferences prefs = prefs(context);
        int id = prefs.getInt(KEY_NEXT_ID, 1);
        prefs.edit().putInt(KEY_NEXT_ID, id + 1).apply();
        Intent intent = receiverIntent(context, KIND_NOTIFICATION);
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ALERT, content);
        context.sendBroadcast(intent);
        return id;
    }

    /** The user taps a delivered notification. */
    public static void openNotification(Context context, int notificationId, String title, String content) {
        Intent intent = receiverIntent(context, KIND_OPENED);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ALERT, content);
        context.sendBroadcast(intent);
    }

    private static void sendAliasResult(Context context) {
        Intent intent = receiverIntent(context, KIND_ALIAS);
        context.sendBroadcast(intent);
    }

    private static Intent receiverIntent(Context context, String kind) {
        Intent intent = new Intent(ACTION_RECEIVER);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
