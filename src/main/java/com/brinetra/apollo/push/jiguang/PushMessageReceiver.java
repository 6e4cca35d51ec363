/*
 * Receives JPush SDK callbacks: most of them only log or defer to the superclass, while three also
 * act. Custom messages go to ConversationManager. An arriving notification first removes the ones
 * this class tracked earlier, so only the newest of those stays shown. Opening a notification
 * clears all notifications and starts MainActivity with the title and content. The static
 * notificationIds list is the state shared between the arrival callbacks.
 */
package com.brinetra.apollo.push.jiguang;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import core.sdk.im.client.conversation.ConversationManager;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.ui.main.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * Static and shared across receiver instances; after each arrival it holds only the id of the
     * notification that just arrived.
     */
    public static List<Integer> notificationIds = new ArrayList<>();

    @Override
    public void onRegister(Context context, String s) {
        Log.e("PushMessageReceiver", "[onRegister] " + s);

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e("PushMessageReceiver", "[onConnected] " + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);
        dispatchCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
        // Earlier tracked notifications are cleared before the new id is recorded, so the new
        // notification is not removed; with [5] stored and id 6 arriving, 5 is cleared and the
        // list becomes [6].
        for (int notificationId : notificationIds) {
            Log.e("PushMessageReceiver", "[notifications]: " + notificationId);
            JPushInterface.clearNotificationById(BrineTraApplication.getAppContext(), notificationId);
        }
        notificationIds.clear();
        notificationIds.add(notificationMessage.notificationId);
        // The conversation layer is told about every arrival, after the list has been updated.
        ConversationManager.getInstance().onNotificationArrived();

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageOpened] " + notificationMessage);
        // Opening any notification clears every notification of the app, not only the tapped one.
        JPushInterface.clearAllNotifications(BrineTraApplication.getAppContext());
        try {
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            // The title and content go under the same JPush extra keys that MyReceiver forwards,
            // so MainActivity reads both paths the same way.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            i.putExtras(bundle);
            // NEW_TASK is needed to start an Activity from a non-Activity context; CLEAR_TOP
            // reuses an existing MainActivity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[getNotification] " + notificationMessage);
        // The SDK's default notification is returned unchanged; overriding here only adds the log
        // line.
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    public final void dispatchCustomMessage(Context context, CustomMessage customMessage) {
        // Only the message body string reaches ConversationManager; the other fields of
        // CustomMessage are dropped.
        ConversationManager.getInstance().handlePushMessage(customMessage.message);
    }

}
