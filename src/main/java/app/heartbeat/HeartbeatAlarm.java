/*
 * Schedules two one-shot broadcasts through the system alarm service: a heartbeat 30 seconds after
 * each startHeart call, and a reconnect attempt whose wait grows with each startReconnection call.
 * All state is static and shared by every caller, so the alarm service handle and both
 * PendingIntents are created once and then reused. startReconnection schedules with the current
 * delay and only then advances it, and only while the network is up. stopReconnection cancels the
 * pending attempt and resets the delay, so the next attempt fires at once.
 */
package app.heartbeat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.log.TraceLog;
import app.util.DateUtils;
import app.util.LogUtils;
import app.util.NetworkUtils;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.im.library.android.broadcast.AlarmReceiver;

import java.util.Date;

/**
 * Alarm实现心跳机制及重连机制
 */
public class HeartbeatAlarm {

    /**
     * Filled lazily by getAlarmManager; the stop methods check it for null because they may run
     * before any start method.
     */
    public static AlarmManager alarmManager;

    /**
     * Both intents use request code 0 but different actions, so the system keeps them as two
     * separate PendingIntents.
     */
    public static PendingIntent heartPendingIntent; // 心跳
    public static PendingIntent reconnectPendingIntent; // 重连

    public static long heartIntervalMillis = 30 * 1000L; // 心跳间隔（30s）
    /**
     * Multiplied by reconnectUnit to give milliseconds: with the default unit, 2 means a wait of
     * 2000 ms.
     */
    public static long reconnectDelay = 2L; // 重连间隔（默认2s，每次尝试重连后该值为之前的2倍）
    public static long reconnectUnit = 1000L; // 重连时间的单位（默认为1s，每次重连成功后，需要恢复成1s）

    /**
     * 获取重连间隔
     * @return 重连间隔
     */
    public static long nextSleepTime() {
        TraceLog.write(HeartbeatAlarm.class.getName(), "getNextSleepTime:" + reconnectDelay
                +"curr: "+ DateUtils.formatDateTime(new Date(System.currentTimeMillis())));
        // 设置重连循环间隔
        if (reconnectDelay == 0) {
            // After resetReconnectState the delay is 0, so the first advance jumps straight to 2
            // rather than doubling 0.
            reconnectDelay = 2L;
            return 2L;
        }
        // Caps the growth: at 32 or more the value is returned unchanged. From a reset the waits
        // run 0, 2, 4, 8, 16, 32, 32 seconds.
        if (reconnectDelay >= 32) {
            return reconnectDelay;
        }
        // Doubles the field in place and returns the new value, so the assignment in
        // updateReconnectDelay stores the same number again.
        return reconnectDelay *= 2;
    }

    /**
     * 开始心跳
     * @param context context
     */
    public static void startHeart(Context context) {
        // Cancels any beat still pending, so at most one heartbeat alarm is outstanding.
        if (alarmManager != null && heartPendingIntent != null) {
            alarmManager.cancel(heartPendingIntent);
        }

        getAlarmManager(context);
        if (heartPendingIntent == null) {
            Intent intent = new Intent();
            intent.setAction(AlarmReceiver.ACTION_HEART);
            intent.setPackage(context.getPackageName());
            heartPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        LogUtils.log(HeartbeatAlarm.class.getName(), "startHeart");
        // set fires once, so a further beat needs another startHeart call. The elapsed-realtime
        // clock ignores wall-clock changes, and since API 19 the system may deliver set alarms
        // late in order to batch them.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + heartIntervalMillis, heartPendingIntent);
    }

    /**
     * 开始重连
     * @param context context
     */
    public static void startReconnection(Context context) {
        getAlarmManager(context);
        if (reconnectPendingIntent == null) {
            Intent intent = new Intent();
            intent.setAction(AlarmReceiver.ACTION_RECONNECT);
            intent.setPackage(context.getPackageName());
            reconnectPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        LogUtils.log(HeartbeatAlarm.class.getName(), "startReconnection");

        // Uses the current delay before advancing it, so right after a reset the attempt fires
        // immediately (0 × 1000 ms) and the next call waits 2 s. Unlike the heartbeat, this alarm
        // uses the wall clock.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + reconnectDelay * reconnectUnit, reconnectPendingIntent);
        updateReconnectDelay();
    }

    /**
     * 停止心跳
     */
    public static void stopHeart() {
        LogUtils.log(HeartbeatAlarm.class.getName(), "stopHeart");
        // 取消正在执行的心跳
        if (alarmManager != null && heartPendingIntent != null) {
            alarmManager.cancel(heartPendingIntent);
        }
    }

    /**
     * 停止重连
     */
    public static void stopReconnection() {
        LogUtils.log(HeartbeatAlarm.class.getName(), "stopReconnection");

        // 取消正在执行的重连
        if (alarmManager != null && reconnectPendingIntent != null) {
            alarmManager.cancel(reconnectPendingIntent);
        }

        // 初始化下时间
        resetReconnectState();
    }

    /**
     * 获取AlarmManager对象
     */
    public static AlarmManager getAlarmManager(Context context) {
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        return alarmManager;
    }

    /**
     * 重置重连状态
     */
    public static void resetReconnectState() {
        reconnectDelay = 0;
        reconnectUnit = 1000; // 每次连接成功后需要恢复
    }


    /**
     * 更新重连延时,连上网络的时候才更新
     */
    public static void updateReconnectDelay() {
        // With no network the delay stays as it is, so repeated attempts while offline keep the
        // same wait.
        if (NetworkUtils.isConnected(BrineTraApplication.getContext())) {
            reconnectDelay = nextSleepTime();
        }
    }
}
