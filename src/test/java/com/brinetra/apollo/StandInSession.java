package com.brinetra.apollo;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.CacheManager;
import app.chat.widget2.ContactItem;
import app.chat.sync.RemoteSendManager;
import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.sync.OssUploader;
import app.util.JsonUtils;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.ChooiceActivity;
import com.brinetra.apollo.network.response.Response;
import com.brinetra.im.library.android.service.RemoteService;
import com.brinetra.im.library.protoc.ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.server.ApiServer;
import stubs.server.im.ImServer;

/**
 * Test helper: the stand-in servers with the app pointed at them, staff01 logged in as the login
 * screen leaves the app (session user, rights, contacts and work phones stored on io), the IM
 * service, the screens a test starts (closed after it), and the waits the screen tests share.
 */
public final class StandInSession {
    public final ApiServer api;
    /** The IM stand-in joined to the API stand-in; null where the test needs none or has stopped it. */
    public ImServer im;
    public LoginBean login;
    public FriendResult contacts;
    private ServiceController<RemoteService> service;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    static {
        // A call still on its way when a test closes its screens and stops the stand-ins fails with
        // no one left to hear it; RxJava hands such an error to the thread's crash handler, and the
        // app's crash reporter then ends the test process. Those are printed and set aside; every
        // other error still reaches the crash handler.
        RxJavaPlugins.setErrorHandler(e -> {
            e.printStackTrace();
            if (!(e instanceof UndeliverableException)) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        });
    }

    private StandInSession(ApiServer api, ImServer im) {
        this.api = api;
        this.im = im;
    }

    /** Starts the API stand-in, and the IM stand-in joined to it if asked, and points the app at them. */
    public static StandInSession start(boolean withIm) throws Exception {
        ApiServer api = ApiServer.startDefault();
        ImServer im = null;
        if (withIm) {
            im = new ImServer().start(0);
            im.attachTo(api);
        }
        pointAt(api);
        return new StandInSession(api, im);
    }

    /**
     * Points the app at the server as a new process would start: Robolectric makes a new
     * application each test but keeps the statics, so the cached preference files of the last
     * one are dropped and there is no session user yet (getUser() restores it from sp_users).
     */
    public static void pointAt(ApiServer api) {
        CacheManager.getInstance().clear();
        SpUtils.getDefaultPrefs().putString("sp_api", api.getBaseUrl());
        ApiClient.getInstance().reset();
        UserSession.getInstance().user = null;
    }

    /**
     * Logs staff01 in: the session user, then, as LoginPresenter does on an io thread (Room refuses
     * the main thread), the user's database switched and the contacts synced into it.
     */
    public StandInSession login() {
        login = result(ApiClient.getApi().login("staff01", "123456"));
        UserSession.getInstance().setUser(login.getUserInfo());
        contacts = result(ApiClient.getApi().getContacts(login.getUserInfo().getUserId()));
        onIo(() -> {
            AppDatabase.switchUser(login.getUserInfo().getUserId());
            UserSession.getInstance().syncContacts(contacts);
        });
        return this;
    }

    /** The staff's rights, saved in sp_permission as the login screen saves them (LoginPresenter). */
    public StandInSession storeRights() {
        SpUtils.getDefaultPrefs().putString("sp_permission", JsonUtils.toJson(result(ApiClient.getApi()
                .getPermissions(login.getUserInfo().getMerchantId(), login.getUserInfo().getUserId()))));
        return this;
    }

    /**
     * The user's work phones (type 2), after the shop's (type 1, bound to the shop) if asked,
     * stored on an io thread as LoginResultCallback stores them.
     */
    public StandInSession storeWorkPhones(boolean shopPhonesToo) {
        onIo(() -> {
            if (shopPhonesToo) {
                for (FriendBean shop : login.getShopPersonalList()) {
                    shop.setType(1);
                    shop.setBindShopId(login.getShopInfo().getShopId());
                    shop.setBindShopName(login.getShopInfo().getShopName());
                }
                AppDatabase.getInstance().getFriendDao().insertAll(login.getShopPersonalList());
            }
            for (FriendBean personal : login.getPersonalList()) {
                personal.setType(2);
            }
            AppDatabase.getInstance().getFriendDao().insertAll(login.getPersonalList());
        });
        return this;
    }

    /**
     * The OSS key the uploads use, saved as the login screen saves it; the login's last step then
     * rebuilds the uploader's client from it on io (LoginSuccessCallback).
     */
    public StandInSession storeOssKey() {
        SpUtils.getDefaultPrefs().putString("sp_oss",
                JsonUtils.toJson(result(ApiClient.getApi().getStsKey(login.getUserInfo().getUserId()))));
        onIo(() -> OssUploader.getInstance().initClient(RuntimeEnvironment.getApplication()));
        return this;
    }

    /** Starts the IM service and waits until its connection is authorised and sends. */
    public StandInSession connect() throws Exception {
        service = Robolectric.buildService(RemoteService.class).create();
        await(() -> RemoteSendManager.ready);
        return this;
    }

    /** The IM service connect() started. */
    public RemoteService service() {
        return service.get();
    }

    /** Sets the screen up; it is destroyed after the test, so its subscriptions end with it. */
    public <T extends Activity> ActivityController<T> launch(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup();
    }

    /** Starts the screen as the intent asks; it is destroyed after the test. */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        return launch(Robolectric.buildActivity(type, intent)).get();
    }

    /** Stops the IM stand-in, as a dropped link to it. */
    public void stopIm() {
        im.stop();
        im = null;
    }

    /**
     * Runs what the last tap left queued, ButterKnife's re-enabling of taps among it (dropped with
     * the looper, it would leave every later bound tap ignored), then closes the screens, the IM
     * service and the stand-ins.
     */
    public void stop() {
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
        if (im != null) {
            im.stop();
        }
        api.stop();
    }

    /** The result of a call to the stand-in API, unwrapped as the app's observers get it. */
    public static <T> T result(Observable<Response<T>> call) {
        return call.compose(ResponseTransformers.<T>resultTransformer()).blockingFirst();
    }

    /** Runs the main looper until the condition holds (the socket and io threads post to it). */
    public static void await(Callable<Boolean> condition) throws Exception {
        awaitValue(() -> Boolean.TRUE.equals(condition.call()) ? Boolean.TRUE : null);
    }

    /**
     * Runs the main looper until the supplier gives a value (true, or an object that is not null);
     * a view or row not there yet (NullPointerException, IndexOutOfBoundsException) counts as none.
     */
    public static Object awaitValue(Callable<?> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            Object value;
            try {
                value = condition.call();
            } catch (NullPointerException | IndexOutOfBoundsException notYet) {
                value = null;
            }
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Runs database work on an io thread, as the app does, and waits for it. */
    public static void onIo(Action action) {
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Reads on an io thread, as the app reads its DAOs, and gives the value. */
    public static <T> T fromIo(Callable<T> read) {
        return Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The microphone delivers silence at its real pace; every media file lasts two seconds. */
    public static void fakeMediaDevices() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A message of the type from 张三 to the shop's work phone, for the IM stand-in to deliver. */
    public static ReceiveWXChatMessage.Builder fromZhang(int msgType, String content) {
        return ReceiveWXChatMessage.newBuilder().setPersonalId(2001).setFriendId(3001)
                .setFromWechatId("wxid_zhang").setToWechatId("wxid_shop1").setMsgType(msgType)
                .setContent(content).setSendStatus(4).setIsSend(0).setLocMsgId("0")
                .setCreateTimeStamp(System.currentTimeMillis());
    }

    /** Lays the list out and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The chooser's row of the friend, or -1 while it isn't listed. */
    public static int chooserPosition(ChooiceActivity chooser, long friendId) {
        for (int i = 0; i < chooser.adapter.getData().size(); i++) {
            Object item = chooser.adapter.getData().get(i);
            if (item instanceof ContactItem && ((ContactItem) item).getData() instanceof FriendBean
                    && ((FriendBean) ((ContactItem) item).getData()).getFriendsId() == friendId) {
                return i;
            }
        }
        return -1;
    }
}
