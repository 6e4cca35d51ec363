package com.brinetra.apollo.ui.friend.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.chat.widget2.ContactItem;
import app.cache.CacheManager;
import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.bean.ChooiceBean;
import com.brinetra.apollo.bean.ExpandFriendLevelBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.bean.TransferCustomerBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

/**
 * The customer jobs against the stand-in API server: the customer tab lists the work phones'
 * customers A-Z and by group, a search finds a customer, a remark and a tag saved show in the detail, a tag taken off
 * leaves the open detail, a remark for an unknown customer is refused, a claimed customer joins
 * the list, an accepted request adds the friend, a customer is added by phone, a transfer removes
 * the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {
    private ApiServer api;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        api = ApiServer.startDefault();
        CacheManager.getInstance().clear();
        UserSession.getInstance().user = null;
        api.remove("friends", "friendsId", 3003L); // 王五 waits in the customer pool
        SpUtils.getDefaultPrefs().putString("sp_api", api.getBaseUrl());
        ApiClient.getInstance().reset();
        LoginBean login = ApiClient.getApi().login("staff01", "123456")
                .compose(ResponseTransformers.<LoginBean>resultTransformer()).blockingFirst();
        UserSession.getInstance().setUser(login.getUserInfo());
        AppDatabase.switchUser(login.getUserInfo().getUserId());
        FriendResult contacts = ApiClient.getApi().getContacts(login.getUserInfo().getUserId())
                .compose(ResponseTransformers.<FriendResult>resultTransformer()).blockingFirst();
        // The app syncs contacts and then stores the shop's (type 1) and the user's (type 2) work
        // phones on an io thread (LoginPresenter, LoginResultCallback).
        Completable.fromAction(() -> {
            UserSession.getInstance().syncContacts(contacts);
            for (FriendBean shop : login.getShopPersonalList()) {
                shop.setType(1);
                shop.setBindShopId(login.getShopInfo().getShopId());
                shop.setBindShopName(login.getShopInfo().getShopName());
            }
            AppDatabase.getInstance().getFriendDao().insertAll(login.getShopPersonalList());
            for (FriendBean personal : login.getPersonalList()) {
                personal.setType(2);
            }
            AppDatabase.getInstance().getFriendDao().insertAll(login.getPersonalList());
        }).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @After
    public void tearDown() {
        // Destroyed, so their bus subscriptions don't outlive the test.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void customerTabListsCustomersAToZAndByGroup() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.selectTab(1);
        FriendFragment tab = (FriendFragment) main.fragments.get(1);
        await(() -> FriendAZListFragment.getAdapter((FriendAZListFragment) tab.pagerAdapter.getPage(0)).getData().size() >= 2);

        List<String> names = new ArrayList<>();
        for (Object item : FriendAZListFragment.getAdapter((FriendAZListFragment) tab.pagerAdapter.getPage(0)).getData()) {
            names.add(((ContactItem<FriendBean>) item).getData().getShowName());
        }
        assertTrue(names.indexOf("老客户") < names.indexOf("张三")); // 李四's remark, L before Z
        assertFalse(names.contains("王五"));
        FriendGroupListFragment byGroup = (FriendGroupListFragment) tab.pagerAdapter.getPage(1);
        await(() -> !FriendGroupListFragment.getAdapter(byGroup).getData().isEmpty());
        assertEquals("我的好友", ((ExpandFriendLevelBean) FriendGroupListFragment.getAdapter(byGroup).getData().get(0)).getGroupName());
    }

    @Test
    public void searchFindsACustomer() throws Exception {
        CustomerSearchActivity search = start(CustomerSearchActivity.class, new Intent());
        search.mEtSearch.setText("张");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the search waits for typing to pause
        await(() -> CustomerSearchActivity.getSearchAdapter(search).getData().size() == 1);
        ChooiceBean<FriendBean> found = (ChooiceBean<FriendBean>) CustomerSearchActivity.getSearchAdapter(search).getData().get(0);
        assertEquals(3001, found.getItem().getFriendsId());
    }

    @Test
    public void savedRemarkShowsInTheDetail() throws Exception {
        RemarkActivity remark = start(RemarkActivity.class,
                new Intent().putExtra("data", friend(3001)));
        ((EditText) remark.findViewById(R.id.et_text)).setText("老张");
        remark.getRightView().performClick();
        await(remark::isFinishing);
        assertEquals("老张", api.find("friends", "friendsId", 3001L).get("remark").getAsString());

        DetailActivity detail = openDetail(3001);
        await(() -> "老张".equals(detail.mTvName.getText().toString()));
    }

    @Test
    public void addedTagShowsInTheDetail() throws Exception {
        LabelActivity labels = start(LabelActivity.class,
                new Intent().putExtra("data", 3001L).putExtra("extra_data", 2001L));
        await(() -> !labels.labelsAdapter.getData().isEmpty());
        TagBean tag = new Gson().fromJson(api.find("tags", "tagName", "新客"), TagBean.class);
        labels.selectedTag = tag; // a tag click sets it before the presenter call (LabelItemClickListener)
        labels.presenter.removeTag(3001L, tag);
        await(() -> api.where("friendTags", "friendId", 3001L).size() == 2);

        DetailActivity detail = openDetail(3001);
        await(() -> detail.mTvLabel.getText().toString().contains("新客"));
    }

    @Test
    public void removedTagLeavesTheOpenDetail() throws Exception {
        DetailActivity detail = openDetail(3001);
        await(() -> "VIP".equals(detail.mTvLabel.getText().toString()));
        LabelActivity labels = start(LabelActivity.class,
                new Intent().putExtra("data", 3001L).putExtra("extra_data", 2001L));
        await(() -> labels.tags.size() == 2); // VIP and the add entry
        labels.selectedTag = labels.tags.get(0);
        labels.presenter.removeTag(3001L, labels.selectedTag);
        await(() -> api.where("friendTags", "friendId", 3001L).isEmpty());
        // The label screen's tag event reaches the detail still open beneath it.
        await(() -> detail.mTvLabel.getText().toString().isEmpty());
    }

    @Test
    public void remarkForAnUnknownCustomerIsRefused() throws Exception {
        FriendBean unknown = friend(3001);
        unknown.setFriendsId(9999);
        RemarkActivity remark = start(RemarkActivity.class, new Intent().putExtra("data", unknown));
        remark.getRightView().performClick();
        await(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(remark.isFinishing());
    }

    @Test
    public void claimedCustomerJoinsTheList() throws Exception {
        GetCustomerActivity pool = start(GetCustomerActivity.class, new Intent());
        await(() -> pool.adapter.getData().size() == 1);
        click(pool.adapter, R.id.btn_batch, 0);
        await(() -> pool.adapter.getData().isEmpty());
        assertEquals("王五", friend(3003L).getNickName());
        assertEquals(2, api.find("customers", "friendId", 3003L).get("type").getAsInt());
    }

    @Test
    public void acceptedRequestAddsTheFriend() throws Exception {
        NewFriendActivity requests = start(NewFriendActivity.class, new Intent());
        await(() -> NewFriendActivity.getFriendAdapter(requests).getData().size() == 1);
        click(NewFriendActivity.getFriendAdapter(requests), R.id.btn_pass, 0);
        await(() -> NewFriendActivity.getFriendAdapter(requests).getItem(0).getAgreeStatus() == 2);
        assertEquals(1, api.where("friends", "wechatId", "wxid_zhao").size());
    }

    @Test
    public void customerAddedByPhone() throws Exception {
        AddCustomerActivity add = start(AddCustomerActivity.class, new Intent());
        add.mEtSearch.setText("");
        add.findViewById(R.id.btn_add).performClick();
        assertEquals("请输入微信号/手机号", ShadowToast.getTextOfLatestToast());

        await(() -> add.friends != null);
        add.selectedIndex = 0;
        add.mEtSearch.setText("13800000000");
        Thread.sleep(500); // typing the number takes longer than the 400 ms the add button ignores repeat taps
        add.findViewById(R.id.btn_add).performClick();
        await(() -> api.where("friendRequests", "searchValue", "13800000000").size() == 1);
    }

    @Test
    public void transferRemovesTheCustomer() throws Exception {
        TransferCustomerActivity transfer = start(TransferCustomerActivity.class,
                new Intent().putExtra("request_friend", friend(3002)));
        transfer.findViewById(R.id.rl_wechat_no).performClick();
        Intent chooser = shadowOf(transfer).getNextStartedActivity();
        shadowOf(transfer).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("data", new TransferCustomerBean(1, 1002L, "小李", "staff02")));
        ((EditText) transfer.findViewById(R.id.et_search)).setText("换人跟进");
        transfer.getRightView().performClick();
        await(transfer::isFinishing);
        assertTrue(api.where("friends", "friendsId", 3002L).isEmpty());
    }

    private FriendBean friend(long friendsId) {
        // Read on io, as the app reads its DAOs.
        return Single.fromCallable(() -> AppDatabase.getInstance().getFriendDao().getFriendById(friendsId))
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    private DetailActivity openDetail(long friendsId) {
        return start(DetailActivity.class,
                new Intent().putExtra("data", friend(friendsId)));
    }

    /** A tap on the child view with this id in the row at this position. */
    private static void click(BaseQuickAdapter adapter, int id, int position) {
        View view = new View(org.robolectric.RuntimeEnvironment.getApplication());
        view.setId(id);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, view, position);
    }

    /** Runs the main looper until the condition holds (the io threads post to it). */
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
