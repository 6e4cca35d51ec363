package com.brinetra.apollo.ui.friend.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.cache.CacheManager;
import app.chat.sync.RemoteSendManager;
import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.util.JsonUtils;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.bean.PermissionBean;
import com.brinetra.apollo.bean.FriendCircleBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.apollo.ui.moments.ui.MomentsActivity;
import com.brinetra.apollo.ui.moments.ui.MomentsFragment;
import com.brinetra.im.library.android.service.RemoteService;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiServer;
import stubs.server.im.ImServer;

/**
 * The customer jobs that rest on the IM connection: a new friend request the server announces
 * raises the customer tab's badge, which opening the requests clears; the detail's moments entry
 * shows the customer's moments the work phone sends.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerImJobsTest {
    private ApiServer api;
    private ImServer im;
    private ServiceController<RemoteService> service;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        api = ApiServer.startDefault();
        im = new ImServer().start(0);
        im.attachTo(api);
        CacheManager.getInstance().clear();
        UserSession.getInstance().user = null;
        SpUtils.getDefaultPrefs().putString("sp_api", api.getBaseUrl());
        ApiClient.getInstance().reset();
        LoginBean login = ApiClient.getApi().login("staff01", "123456")
                .compose(ResponseTransformers.<LoginBean>resultTransformer()).blockingFirst();
        UserSession.getInstance().setUser(login.getUserInfo());
        PermissionBean rights = ApiClient.getApi().getPermissions(login.getUserInfo().getMerchantId(), login.getUserInfo().getUserId())
                .compose(ResponseTransformers.<PermissionBean>resultTransformer()).blockingFirst();
        SpUtils.getDefaultPrefs().putString("sp_permission", JsonUtils.toJson(rights));
        FriendResult contacts = ApiClient.getApi().getContacts(login.getUserInfo().getUserId())
                .compose(ResponseTransformers.<FriendResult>resultTransformer()).blockingFirst();
        // As LoginPresenter and LoginResultCallback do, on an io thread: the contacts, then the
        // user's work phones (type 2).
        Completable.fromAction(() -> {
            AppDatabase.switchUser(login.getUserInfo().getUserId());
            UserSession.getInstance().syncContacts(contacts);
            for (FriendBean personal : login.getPersonalList()) {
                personal.setType(2);
            }
            AppDatabase.getInstance().getFriendDao().insertAll(login.getPersonalList());
        }).subscribeOn(Schedulers.io()).blockingAwait();
        service = Robolectric.buildService(RemoteService.class).create();
        await(() -> RemoteSendManager.ready);
    }

    @After
    public void tearDown() {
        // Runs what the last tap left queued, ButterKnife's re-enabling of taps among it, which
        // would otherwise be dropped with the looper and leave every later bound tap ignored.
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        service.destroy();
        im.stop();
        api.stop();
    }

    @Test
    public void announcedRequestRaisesTheBadgeUntilTheRequestsOpen() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.selectTab(1);
        FriendFragment tab = (FriendFragment) main.fragments.get(1);
        View badge = tab.getView().findViewById(R.id.view_oval);
        assertEquals(View.GONE, badge.getVisibility());

        assertTrue(im.passThrough(10, 1001, 8907, "{}")); // a new friend request
        await(() -> badge.getVisibility() == View.VISIBLE);

        tab.getView().findViewById(R.id.rl_new_friend).performClick();
        assertEquals(NewFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, badge.getVisibility());
        assertFalse(SpUtils.getDefaultPrefs().getBoolean("sp_new_friend", false));
    }

    @Test
    public void detailOpensTheCustomersMoments() throws Exception {
        FriendBean zhang = Single.fromCallable(() -> AppDatabase.getInstance().getFriendDao().getFriendById(3001))
                .subscribeOn(Schedulers.io()).blockingGet();
        DetailActivity detail = start(DetailActivity.class, new Intent().putExtra("data", zhang));
        await(() -> detail.friendDetail != null);
        detail.ivMoments.performClick();
        MomentsActivity moments = start(MomentsActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("张三", moments.titleView.getText().toString());
        MomentsFragment list = (MomentsFragment) moments.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        await(() -> !list.momentsAdapter.getData().isEmpty());
        boolean hasHis = false;
        for (FriendCircleBean moment : list.momentsAdapter.getData()) {
            hasHis |= "周末去爬山".equals(moment.getContent());
        }
        assertTrue(hasHis);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Runs the main looper until the condition holds (the socket and io threads post to it). */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (NullPointerException | IndexOutOfBoundsException notYet) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
