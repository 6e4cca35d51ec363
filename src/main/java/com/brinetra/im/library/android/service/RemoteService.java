/*
 * Runs the client's instant-messaging connection as an Android service. onCreate and onBind set up
 * shared state (the application client in the static instance field, a MessageDispatcher, and a
 * bus subscription for outgoing messages), and onCreate also starts a background connect and
 * registers broadcast receivers and a network callback. Bound clients call register through the
 * binder, which either runs a RegistrationRequest at once or queues it on the dispatcher.
 * onDestroy undoes that setup, and the static helpers expose the client and context to other code.
 */
package com.brinetra.im.library.android.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import app.net.schedule.SchedulerTransformers;
import app.util.LogUtils;
import core.sdk.im.client.aidl.IRemoteConnection;
import app.util.RxBus;
import core.sdk.im.client.connection.ServerConnection;
import core.sdk.im.client.connection.callback.ConnectionListener;
import core.sdk.im.client.connection.callback.NetworkStateCallback;
import core.sdk.im.client.connection.callback.SendMessageObserver;
import core.sdk.im.client.connection.dispatch.MessageDispatcher;
import core.sdk.im.client.connection.dispatch.RegistrationRequest;
import app.message.MessageHandler.ConversationUpdater;
import core.sdk.im.client.conversation.ConversationManager;
import c.a.b.a.apollo.ApplicationContextClient;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.RequestRedPackBean;
import com.brinetra.apollo.bean.RequestTransferBean;
import com.brinetra.apollo.bean.event.SendMessageEvent;
import com.brinetra.im.library.android.broadcast.AlarmReceiver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RemoteService extends Service {

    /**
     * When true on API 26 and above, onCreate promotes the service to the foreground with a
     * notification on a high-importance channel.
     */
    public static boolean useForegroundService = false;
    public ServerConnection connection = null;
    public MessageDispatcher dispatcher = null;
    public AlarmReceiver alarmReceiver = null;
    /**
     * Holds the most recent background connect subscription; each connect started by connectServer
     * or register overwrites it.
     */
    public static Disposable connectDisposable;

    /**
     * Shared with other code through getClient and ensureImManager; it is filled lazily by
     * initComponents and set back to null in onDestroy after close.
     */
    public static ApplicationContextClient instance;
    public static Context appContext;

    public Disposable messageDisposable;

    private NetworkStateCallback networkCallback;

    /**
     * Disposes only a subscription that is still live, then clears the field, so a second call
     * does nothing.
     */
    public static void disposeConnectDisposable() {
        if (connectDisposable != null) {
            if (!connectDisposable.isDisposed()) {
                connectDisposable.dispose();
            }

            connectDisposable = null;
        }
    }


    public static Context getAppContext() {
        return appContext;
    }

    public static ApplicationContextClient getClient() {
        return instance;
    }



    /**
     * Unlike getClient, which returns null before initComponents or after onDestroy, this first
     * fills the field from ApplicationContextClient.getInstance.
     */
    public static final ApplicationContextClient ensureImManager() {

        if (instance == null) {
            instance = ApplicationContextClient.getInstance();
        }

        return instance;
    }





    /**
     * The same binder object is handed to every client that binds.
     */
    public IBinder binder = new RemoteBinder();

    @Override
    public IBinder onBind(Intent intent) {
        // onCreate has already run initComponents, and its null checks make this second call only
        // reset appContext.
        initComponents();
        return binder;
    }

    /**
     * AIDL stub whose methods run on binder threads, not the main thread.
     */
    class RemoteBinder extends IRemoteConnection.Stub {
        @Override
        public void register(String token, String clientId) throws RemoteException {

            LogUtils.log(RemoteService.class.getName(), "connect");

            // If ServerConnection.getInstance returns null, register returns early and the
            // registration request is never built.
            if (connection == null) {
                connection = ServerConnection.getInstance(RemoteService.this);
            }
            if (connection == null) {
                return;
            }
            LogUtils.log(RemoteService.class.getName(), "regist connectState:" + connection.getConnectState());

            RegistrationRequest request = new RegistrationRequest(RemoteService.this, token, clientId);
            // While a connect is in flight the request is queued on the dispatcher to run after
            // the connect; when already connected it runs at once; otherwise the request is queued
            // on the dispatcher and a connect is started.
            if (connection.isConnecting()) {

                dispatcher.addRequest(request);
            } else if (connection.isConnected()) {

                // Already connected, so the request runs right away on the calling binder thread
                // with a null argument.
                request.execute(null);
            } else {
                dispatcher.addRequest(request);
                if (connection != null) {
                    if (!connection.isConnected())
                        connectDisposable = Observable.fromCallable(() -> {
                            connection.connect(dispatcher);
                            return true;
                        }).subscribeOn(SchedulerTransformers.ioScheduler())
                                .subscribe(ok -> { }, e -> LogUtils.log(RemoteService.class.getName(), "connect error:" + e));
                }
            }
        }

        @Override
        public void unregister(String userId) throws RemoteException {

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Both conditions must hold: the API level must be O or later, where channels exist, and
        // the flag must be set.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && useForegroundService) {


            //获取NotificationManager
            NotificationManager notificationManager = (NotificationManager) BrineTraApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            //设置渠道的重要级别IMPORTANCE_HIGH则会有浮动的Notification
            NotificationChannel channel = new NotificationChannel("aikefu", "消息服务", NotificationManager.IMPORTANCE_HIGH);
            //向通知管理者注册渠道id
            notificationManager.createNotificationChannel(channel);
            //创建一个通知
            Notification notification = new Notification.Builder(getApplicationContext(),"aikefu").build();
            //创建前台服务
            startForeground(1,notification);
        }


        // Marks the client as open again before setup, since onDestroy closes it.
        ApplicationContextClient.closed = false;
        initComponents();
        connectServer();

        // The receiver and the network callback are created together; on API 21 and above,
        // requestNetwork with a default request reports network changes to NetworkStateCallback.
        if (alarmReceiver == null) {
            alarmReceiver = new AlarmReceiver();
            ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                networkCallback = new NetworkStateCallback(RemoteService.this);
                conMan.requestNetwork(new NetworkRequest.Builder().build(), networkCallback);
            }
        }
        IntentFilter alarmFilter = new IntentFilter();
        alarmFilter.addAction(AlarmReceiver.TIME_TICK_BROADCAST_ACTION);
        alarmFilter.addAction(AlarmReceiver.HEART_TICK_BROADCAST_ACTION);
        alarmFilter.addAction(AlarmReceiver.CONNECTIVITY_ACTION);
        // Below Lollipop there is no network callback, so the platform connectivity broadcast is
        // listened for instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            alarmFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // On Android 13 and later a runtime-registered receiver must declare an export flag;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(alarmReceiver, alarmFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(alarmReceiver, alarmFilter);
        }
        registerListener();
    }

    /**
     * Checks only isConnected, so it starts a new background connect unless the connection is
     * fully connected, and the new subscription replaces connectDisposable.
     */
    public final void connectServer() {
        LogUtils.log(RemoteService.class.getName(), "connectServer");
        if (connection == null) {
            connection = ServerConnection.getInstance(this);
        }
        LogUtils.log(RemoteService.class.getName(), "connectServer connectState:" + (connection != null ? connection.getConnectState() : null));
        if (connection != null)
            if (!connection.isConnected())
                connectDisposable = Observable.fromCallable(() -> {
                    connection.connect(dispatcher);
                    return true;
                }).subscribeOn(SchedulerTransformers.ioScheduler())
                                .subscribe(ok -> { }, e -> LogUtils.log(RemoteService.class.getName(), "connect error:" + e));
    }

    /**
     * Each step is guarded by a null check, so repeated calls from onCreate and onBind create the
     * dispatcher, client and bus subscription once.
     */
    public final void initComponents() {
        appContext = this;


        if (dispatcher == null) {
            dispatcher = new MessageDispatcher();
        }
        if (instance == null) {
            instance = ApplicationContextClient.getInstance();
        }
        // Outgoing messages posted as SendMessageEvent are handled on the io scheduler and routed
        // by the payload's runtime type: a Message goes through ConversationUpdater and its result
        // is passed to SendMessageObserver, red-pack and transfer beans go straight to the client,
        // and any other type is ignored.
        if (messageDisposable == null) {
            messageDisposable = RxBus.getInstance().observe(SendMessageEvent.class)
                    .observeOn(SchedulerTransformers.ioScheduler())
                    .subscribe(event -> {
                        LogUtils.log(RemoteService.class.getName(), "sendMsg");

                        if (event.getMessage() instanceof Message) {
                            Message message = (Message) event.getMessage();
                            new ConversationUpdater(message, event.getHeadImage(), event.getHeadNickName(), event.getNickName()).buildObservable().subscribe(new SendMessageObserver(RemoteService.this, event));
                        } else if (event.getMessage() instanceof RequestRedPackBean) {
                            instance.sendRedPack((RequestRedPackBean) event.getMessage());
                        } else if (event.getMessage() instanceof RequestTransferBean) {
                            instance.sendTransfer((RequestTransferBean) event.getMessage());
                        }

                    }, e -> LogUtils.log(RemoteService.class.getName(), "sendMsg error:" + e));


        }
    }


    /**
     * Adds a new ConnectionListener on every call, and onCreate calls it once each time the
     * service is created.
     */
    public final void registerListener() {
        ConversationManager.getInstance().addConnectionListener(new ConnectionListener(RemoteService.this));
    }


    /**
     * Called by the system to notify a Service that it is no longer used and is being removed.  The
     * service should clean up any resources it holds (threads, registered
     * receivers, etc) at this point.  Upon return, there will be no more calls
     * in to this Service object and it is effectively dead.  Do not call this method directly.
     */
    @Override
    public void onDestroy() {

        // The bus subscription is disposed before the client is closed, so no send event can reach
        // the client after close; the dispatcher is then released and any pending connect is
        // cancelled.
        LogUtils.log(RemoteService.class.getName(), "onDestroy");
        if (messageDisposable != null) {
            messageDisposable.dispose();
            messageDisposable = null;
        }
        if (instance != null) {
            instance.close();
            instance = null;
        }
        if (dispatcher != null) {
            dispatcher.release();
            dispatcher = null;
        }

        disposeConnectDisposable();

        // Unregisters the receiver that onCreate always registered; the network callback exists
        // only on API 21 and above, hence its own null check.
        if (alarmReceiver != null)
            unregisterReceiver(alarmReceiver);

        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }

        super.onDestroy();
    }

    /**
     * Returns true if any running service entry has this class's name; every entry is checked,
     * with no early exit.
     */
    public static boolean isServiceRunning(Context context) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList.size() <= 0)
            return false;
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(RemoteService.class.getName()))
                isRunning = true;
        }
        return isRunning;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the superclass default and adds no handling of its own for start intents.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returns the superclass result, so there is no request for onRebind on a later bind.
        return super.onUnbind(intent);
    }

}
