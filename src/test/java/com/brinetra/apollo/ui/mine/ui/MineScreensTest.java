package com.brinetra.apollo.ui.mine.ui;

import static com.brinetra.apollo.StandInSession.await;
import static com.brinetra.apollo.StandInSession.onIo;
import static com.brinetra.apollo.StandInSession.result;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.mine.listeners.CollectContextMenuListener;
import app.mine.listeners.CollectItemLongClickListener;
import app.net.ApiClient;
import app.util.JsonUtils;
import app.util.RxBus;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.bean.MomentsQuery;
import com.brinetra.apollo.bean.UserBean;
import com.brinetra.apollo.bean.event.SendMessageEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;
import com.brinetra.apollo.ui.main.ui.LoginActivity;
import com.brinetra.apollo.ui.moments.ui.MomentsActivity;
import com.brinetra.apollo.ui.update.DownLoadDialog;
import com.brinetra.apollo.ui.update.DownLoadService;
import com.brinetra.im.library.android.service.RemoteService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wechatgj.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubs.server.ApiServer;
import stubs.server.im.ImServer;

/**
 * The mine tab's jobs against the stand-in API: log out (also when the token was revoked), message
 * tips, update offer, collections, group send.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    private ApiServer server;
    private LoginBean login;

    @Before
    public void logInAtStandIn() throws Exception {
        server = ApiServer.startDefault();
        StandInSession.pointAt(server);
        // Logged in as the login screen does, so the session carries the token the server issued.
        login = result(ApiClient.getApi().login("staff01", "123456"));
        UserBean user = login.getUserInfo();
        UserSession.getInstance().setUser(user);
        SpUtils.getDefaultPrefs().putString("sp_users", JsonUtils.toJson(user));
        SpUtils.getDefaultPrefs().putString("sp_settings", "{\"soundTips\":true,\"vibrationTips\":true}");
    }

    @After
    public void stop() throws Exception {
        server.stop();
        forgetFileProviderRoots();
    }

    /**
     * FileProvider keeps the roots of the first data directory it saw for the whole process; each
     * Robolectric test has a new one, so the installer's file URI must not meet another test's roots.
     */
    private static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private JsonObject staffSetting() {
        for (JsonElement e : server.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("account").getAsString().equals("staff01")) {
                return u.getAsJsonObject("setting");
            }
        }
        return null;
    }

    @Test
    public void storeListsItsWorkPhonesOpeningTheirMomentsAndLiveDetail() throws Exception {
        // As the login keeps them: the store in sp_store, the customers, the store's work phones as
        // type 1 rows, written on io.
        SpUtils.getDefaultPrefs().putString("sp_store", JsonUtils.toJson(login.getShopInfo()));
        FriendResult contacts = result(ApiClient.getApi().getContacts(login.getUserInfo().getUserId()));
        onIo(() -> {
            AppDatabase.switchUser(login.getUserInfo().getUserId());
            UserSession.getInstance().syncContacts(contacts);
            for (FriendBean phone : login.getShopPersonalList()) {
                phone.setType(1);
            }
            AppDatabase.getInstance().getFriendDao().insertAll(login.getShopPersonalList());
        });

        ActivityController<StoreActivity> screen = Robolectric.buildActivity(StoreActivity.class).setup();
        StoreActivity store = screen.get();
        await(() -> store.getAdapter().getData().size() == 2);
        assertEquals("一号门店", store.getTitle().toString());

        // The IM connection asks for the phones' online status; the second phone is offline.
        ImServer im = new ImServer().start(0);
        im.attachTo(server);
        im.setPhoneStatus(2002, 2);
        ServiceController<RemoteService> service = Robolectric.buildService(RemoteService.class).create();
        try {
            await(() -> store.getAdapter().getData().stream().anyMatch(phone -> phone.getOnLineStatus() == 2));
            assertEquals(2, store.getAdapter().getData().size());
            RecyclerView list = store.findViewById(R.id.recycler_view);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            int offline = store.getAdapter().getItem(0).getPersonalId() == 2002 ? 0 : 1;
            assertEquals("离线", ((TextView) list.findViewHolderForAdapterPosition(offline).itemView.findViewById(R.id.tv_online)).getText().toString());
            assertEquals("在线", ((TextView) list.findViewHolderForAdapterPosition(1 - offline).itemView.findViewById(R.id.tv_online)).getText().toString());

            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_moment).performClick();
            Intent moments = shadowOf(store).getNextStartedActivity();
            assertEquals(MomentsActivity.class.getName(), moments.getComponent().getClassName());
            MomentsQuery query = moments.getParcelableExtra("extra_data");
            assertEquals(store.getAdapter().getItem(0).getPersonalId(), query.getPersonalId());
            assertEquals(1, query.getType());

            // The offline phone's detail is filled from its row; a later status change reaches its label.
            list.findViewHolderForAdapterPosition(offline).itemView.performClick();
            ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class,
                    shadowOf(store).getNextStartedActivity()).setup();
            assertEquals("离线", detail.get().mTvOnLine.getText().toString());
            im.setPhoneStatus(2002, 1);
            assertTrue(im.passThrough(10, 1001, 8906, JsonUtils.toJson(login))); // the store's phones again
            await(() -> "在线".equals(detail.get().mTvOnLine.getText().toString()));
            detail.destroy();
        } finally {
            service.destroy();
            im.stop();
        }
        screen.destroy();
    }

    @Test
    public void logoutAfterConfirmReturnsToLoginAndClearsTheUser() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertEquals("staff01", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());

        String token = UserSession.getInstance().getUser().getToken();
        mine.getView().findViewById(R.id.rl_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, UserSession.getInstance().getUser().getUserId());
        assertEquals("", SpUtils.getDefaultPrefs().getString("sp_users"));
        // The server is told: the session's token no longer works.
        await(() -> refused(token));
    }

    @Test
    public void revokedTokenLogsOutToTheLoginScreen() throws Exception {
        // Signed in elsewhere: the server no longer takes this session's token.
        server.revokeToken(UserSession.getInstance().getUser().getToken());
        AtomicBoolean loggedOut = new AtomicBoolean();
        ApiServer.Handler logout = server.routeOf("user/Api/account/Logout");
        server.route("user/Api/account/Logout", c -> {
            Object done = logout.handle(c);
            loggedOut.set(true);
            return done;
        });
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        activity.findViewById(R.id.cb_voice).performClick();
        // The next call is refused (100034): the app logs out, which the server answers, and shows the login screen.
        await(loggedOut::get);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, UserSession.getInstance().getUser().getUserId());
    }

    /** Asks the server directly (outside the app) whether it still accepts the token. */
    private boolean refused(String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "User/Api/Account/CheckLogin")
                    .openConnection();
            c.setRequestProperty("authorization", token);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("100034");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void turningSoundTipsOffIsSavedOnServerAndDevice() throws Exception {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        activity.findViewById(R.id.cb_voice).performClick();
        await(() -> !staffSetting().get("soundTips").getAsBoolean());
        assertTrue(staffSetting().get("vibrationTips").getAsBoolean());
        await(() -> SpUtils.getDefaultPrefs().getString("sp_settings").contains("\"soundTips\":false"));
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        activity.findViewById(R.id.rl_update).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("xxxx") != null);
        Fragment offer = activity.getSupportFragmentManager().findFragmentByTag("xxxx");
        assertEquals("1.1", ((TextView) offer.getView().findViewById(R.id.tv_update_version)).getText().toString());
        assertTrue(SpUtils.getDefaultPrefs().getString("sp_update_model").contains("app-1.1.apk"));
        // the offer outlives the screen being rebuilt, as on rotation
        controller.recreate();
        Fragment restored = controller.get().getSupportFragmentManager().findFragmentByTag("xxxx");
        assertEquals("1.1", ((TextView) restored.getView().findViewById(R.id.tv_update_version)).getText().toString());
    }

    @Test
    public void updateDownloadGoesOnInTheServiceAfterTheDialogClosesAndOpensTheInstaller() throws Exception {
        forgetFileProviderRoots();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings screen drops a second tap on the same row within 400 ms (the other update test's).
        Thread.sleep(450);
        activity.findViewById(R.id.rl_update).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("xxxx") != null);
        // The system's part: the service the dialog binds to, and its binder.
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, DownLoadService.class), service.get().onBind(new Intent()));
        // The download's io work waits until the dialog has been closed.
        TestScheduler io = new TestScheduler();
        List<Intent> started = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        try {
            activity.getSupportFragmentManager().findFragmentByTag("xxxx").getView().findViewById(R.id.btn_update).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DownLoadDialog download = (DownLoadDialog) activity.getSupportFragmentManager().findFragmentByTag("download");
            assertEquals(service.get(), DownLoadDialog.getService(download));
            download.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            service.unbind();
            await(() -> {
                io.triggerActions();
                for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    if (Intent.ACTION_VIEW.equals(next.getAction())) {
                        started.add(next);
                    }
                }
                return !started.isEmpty();
            });
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        Intent install = started.get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(service.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-1.1.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/apk/app-1.1.apk")), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void collectionsListOpenAndDelete() throws Exception {
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        await(() -> CollectActivity.getAdapter(activity).getData().size() == 1);

        CollectActivity.getAdapter(activity).getOnItemClickListener()
                .onItemClick(CollectActivity.getAdapter(activity), null, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        CollectDetailActivity detail = Robolectric.buildActivity(CollectDetailActivity.class, open).setup().get();
        assertEquals("会员活动下周一开始", detail.mTvContent.getText().toString());

        ArrayList<String> menu = new ArrayList<>();
        menu.add("转发");
        menu.add("删除");
        new CollectContextMenuListener(new CollectItemLongClickListener(activity, menu)).onSelected(null, 0, 1);
        await(() -> CollectActivity.getAdapter(activity).getData().isEmpty());
        assertEquals(0, server.table("collections").size());
    }

    @Test
    public void groupSendReachesEveryChosenFriendAndShowsInTheRecords() throws Exception {
        FriendBean source = new FriendBean();
        source.setPersonalId(2001);
        source.setNickName("门店小号一");
        ArrayList<FriendBean> friends = new ArrayList<>();
        String[] names = {"张三", "李四"};
        for (int i = 0; i < 2; i++) {
            FriendBean f = new FriendBean();
            f.setFriendsId(3001 + i);
            f.setPersonalId(2001);
            f.setWechatId("wxid_" + (3001 + i));
            f.setNickName(names[i]);
            friends.add(f);
        }
        ArrayList<FriendBean> sources = new ArrayList<>();
        sources.add(source);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSendActivity.class)
                .putParcelableArrayListExtra("result_friend", friends)
                .putParcelableArrayListExtra("result_source", sources)
                .putParcelableArrayListExtra("result_group", new ArrayList<ChatRoomBean>());
        List<SendMessageEvent> sent = new ArrayList<>();
        Disposable d = RxBus.getInstance().observe(SendMessageEvent.class).subscribe(sent::add);
        try {
            GroupSendActivity activity = Robolectric.buildActivity(GroupSendActivity.class, intent).setup().get();
            activity.mEtText.setText("本周会员日全场八折");
            activity.findViewById(R.id.btn_send).performClick();
            await(() -> sent.size() == 2);
            activity.mEtText.setText("周末到店有礼");
            assertTrue(activity.mBtnSend.isEnabled() && activity.mBtnSend.getVisibility() == View.VISIBLE);
            activity.mBtnSend.performClick();
            await(() -> sent.size() == 4);
        } finally {
            d.dispose();
        }
        JsonArray records = server.table("groupSendRecords");
        assertEquals(2, records.size());
        assertEquals(2, records.get(0).getAsJsonObject().getAsJsonArray("toFriendIds").size());
        assertEquals("张三", sent.get(0).getHeadNickName());
        assertEquals("李四", sent.get(1).getHeadNickName());

        GroupSendRecordActivity history = Robolectric.buildActivity(GroupSendRecordActivity.class).setup().get();
        await(() -> GroupSendRecordActivity.getAdapter(history).getData().size() == 2);
        assertEquals(2, GroupSendRecordActivity.getAdapter(history).getItem(0).getFriends().size());
    }

    @Test
    public void groupSendToGroupsAloneReachesThem() throws Exception {
        FriendBean source = new FriendBean();
        source.setPersonalId(2001);
        source.setNickName("门店小号一");
        ArrayList<FriendBean> sources = new ArrayList<>();
        sources.add(source);
        ChatRoomBean room = new ChatRoomBean();
        room.setPersonalId(2001);
        room.setClusterId(5001);
        room.setWxChatroomId("123@chatroom");
        room.setClusterName("会员群");
        ArrayList<ChatRoomBean> rooms = new ArrayList<>();
        rooms.add(room);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSendActivity.class)
                .putParcelableArrayListExtra("result_friend", new ArrayList<FriendBean>())
                .putParcelableArrayListExtra("result_source", sources)
                .putParcelableArrayListExtra("result_group", rooms);
        List<SendMessageEvent> sent = new ArrayList<>();
        Disposable d = RxBus.getInstance().observe(SendMessageEvent.class).subscribe(sent::add);
        try {
            GroupSendActivity activity = Robolectric.buildActivity(GroupSendActivity.class, intent).setup().get();
            activity.mEtText.setText("本周会员日全场八折");
            activity.findViewById(R.id.btn_send).performClick();
            await(() -> sent.size() == 1);
        } finally {
            d.dispose();
        }
        assertEquals("会员群", sent.get(0).getHeadNickName());
        JsonArray clusters = server.table("groupSendRecords").get(0).getAsJsonObject().getAsJsonArray("toClusterIds");
        assertEquals(1, clusters.size());
        assertEquals(5001, clusters.get(0).getAsLong());
    }
}
