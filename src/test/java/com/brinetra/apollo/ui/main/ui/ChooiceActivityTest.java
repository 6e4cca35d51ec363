package com.brinetra.apollo.ui.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.chat.widget2.ContactItem;
import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.dao.AppDatabase;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

/**
 * The target chooser over the customers synced from the stand-in API (李四, 王五, 张三): the picked ones come
 * back as result_friend with the staff's own accounts as result_source, and confirming with too few or too many
 * picks is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooiceActivityTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.startDefault();
        SpUtils.getDefaultPrefs().putString("sp_api", api.getBaseUrl());
        ApiClient.getInstance().reset();
        LoginBean login = ApiClient.getApi().login("staff01", "123456")
                .compose(ResponseTransformers.<LoginBean>resultTransformer()).blockingFirst();
        UserSession.getInstance().setUser(login.getUserInfo());
        FriendResult contacts = ApiClient.getApi().getContacts(login.getUserInfo().getUserId())
                .compose(ResponseTransformers.<FriendResult>resultTransformer()).blockingFirst();
        // As LoginPresenter does, the database is switched and the contacts synced on an io thread.
        onIo(() -> {
            AppDatabase.switchUser(login.getUserInfo().getUserId());
            UserSession.getInstance().syncContacts(contacts);
        });
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void returnsThePickedCustomers() throws Exception {
        ChooiceActivity chooser = open(new Intent().putExtra("choose_type", 2));

        tick(chooser, 3001);
        tick(chooser, 3003);
        chooser.getRightView().performClick();
        await(chooser::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        List<FriendBean> picked = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("result_friend");
        assertEquals(2, picked.size());
        assertTrue(hasFriend(picked, 3001) && hasFriend(picked, 3003));
        assertTrue(shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("result_group").isEmpty());
        // The sending accounts: the staff's own work phones, not customers.
        List<FriendBean> selves = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("result_source");
        assertEquals(2, selves.size());
        assertTrue(hasFriend(selves, 2001) && hasFriend(selves, 2002));
    }

    @Test
    public void countLimitsRefuseTooFewAndTooMany() throws Exception {
        ChooiceActivity chooser = open(new Intent().putExtra("choose_type", 2)
                .putExtra("request_min_count", 2).putExtra("request_max_count", 3)
                .putExtra("request_max_count_tips", "最多选择2个客户"));

        tick(chooser, 3001);
        chooser.getRightView().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(chooser.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        tick(chooser, 3002);
        tick(chooser, 3003);
        chooser.getRightView().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(chooser.isFinishing());
        assertEquals("最多选择2个客户", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chooser).getResultIntent());
    }

    private static ChooiceActivity open(Intent intent) throws Exception {
        ChooiceActivity chooser = Robolectric.buildActivity(ChooiceActivity.class, intent).setup().get();
        await(() -> position(chooser, 3001) >= 0);
        return chooser;
    }

    /** Taps the row of the given customer, as its rl_item does. */
    private static void tick(ChooiceActivity chooser, long friendId) {
        chooser.adapter.getOnItemChildClickListener().onItemChildClick(chooser.adapter, null, position(chooser, friendId));
    }

    private static int position(ChooiceActivity chooser, long friendId) {
        for (int i = 0; i < chooser.adapter.getData().size(); i++) {
            Object item = chooser.adapter.getData().get(i);
            if (item instanceof ContactItem && ((ContactItem) item).getData() instanceof FriendBean
                    && ((FriendBean) ((ContactItem) item).getData()).getFriendsId() == friendId) {
                return i;
            }
        }
        return -1;
    }

    private static boolean hasFriend(List<FriendBean> friends, long friendId) {
        for (FriendBean friend : friends) {
            if (friend.getFriendsId() == friendId) return true;
        }
        return false;
    }

    /** Runs the main looper until the condition holds (the database answers on io threads). */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Runs database work on an io thread, as the app does, and waits for it. */
    private static void onIo(Action action) {
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }
}
