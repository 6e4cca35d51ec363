package com.brinetra.im.library.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.heartbeat.HeartbeatAlarm;
import app.heartbeat.LoginCheckCallback;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.NetworkUtils;
import app.util.UserSession;

import com.brinetra.im.library.android.service.RemoteService;

/**
 * Receives the heartbeat and reconnect alarms of HeartbeatAlarm and connectivity changes for
 * RemoteService: a heartbeat is sent and the next one armed; a reconnect (or a network coming back)
 * first checks that the login still holds, and LoginCheckCallback then reconnects.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String HEART_TICK_BROADCAST_ACTION = "com.brinetra.im.library.action.HEART_TICK";
    public static final String TIME_TICK_BROADCAST_ACTION = "com.brinetra.im.library.action.RECONNECT_TICK";
    public static final String CONNECTIVITY_ACTION = ConnectivityManager.CONNECTIVITY_ACTION;

    public static final String ACTION_HEART = HEART_TICK_BROADCAST_ACTION;
    public static final String ACTION_RECONNECT = TIME_TICK_BROADCAST_ACTION;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_HEART.equals(action)) {
            RemoteService.ensureImManager().sendHeartbeat();
            HeartbeatAlarm.startHeart(context);
        } else if (ACTION_RECONNECT.equals(action)
                || (CONNECTIVITY_ACTION.equals(action) && NetworkUtils.isConnected(context))) {
            checkLogin();
        }
    }

    public void checkLogin() {
        if (UserSession.getInstance().getUser().getUserId() == 0) {
            return;
        }
        ApiClient.getApi().checkLogin()
                .compose(ResponseTransformers.<Boolean>resultTransformer())
                .compose(SchedulerTransformers.<Boolean>ioToMainThread())
                .subscribe(new LoginCheckCallback(this));
    }
}
