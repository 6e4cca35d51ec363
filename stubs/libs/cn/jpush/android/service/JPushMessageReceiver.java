/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): JPushMessageReceiver, the app's callback receiver.
 * It turns the stand-in's broadcasts (JPushInterface.deliver*, alias results) into the callbacks below;
 * a notification push is built by getNotification and shown before onNotifyMessageArrived.
 */
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "jpush_stand_in";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVER.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra("cn.jpush.android.standin.KIND");
        if (kind == null) {
            return;
        }
        switch (kind) {
            case "register":
                onRegister(context, intent.getStringExtra("cn.jpush.android.MESSAGE"));
                onConnected(context, true);
                break;
            case "message": {
                CustomMessage message = new CustomMessage();
                message.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
                onMessage(context, message);
                break;
            }
            case "notification": {
                NotificationMessage message = notificationMessage(intent);
                Notification notification = getNotification(context, message);
                if (notification != null) {
                    NotificationManager manager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.notify(message.notificationId, notification);
                }
                onNotifyMessageArrived(context, message);
                break;
            }
            case "opened":
                onNotifyMessageOpened(context, notificationMessage(intent));
                break;
            case "alias": {
                JPushMessage message = new JPushMessage();
                onAliasOperatorResult(context, message);
                break;
            }
            default:
                break;
        }
    }

    private static NotificationMessage notificationMessage(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationId = intent.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0);
        message.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
        return message;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    /** The notification shown for a push: its title and content, tapping nothing (the app reacts in onNotifyMessageOpened). */
    public Notification getNotification(Context context, NotificationMessage message) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setAutoCancel(true)
                .build();
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }
}
