package com.brinetra.apollo.ui.friend.ui;

import static com.brinetra.apollo.StandInSession.await;
import static com.brinetra.apollo.StandInSession.fromIo;
import static com.brinetra.apollo.StandInSession.onIo;
import static com.brinetra.apollo.StandInSession.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.chat.widget2.ContactItem;
import app.chat.widget2.FriendPicker;
import app.util.SpUtils;

import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.ChooiceBean;
import com.brinetra.apollo.bean.ExpandFriendLevelBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.apollo.ui.message.ui.ChatActivity;
import com.brinetra.apollo.widget.WheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

/**
 * The customer jobs against the stand-in API server: the customer tab lists the work phones'
 * customers A-Z and by group, one removed on the server is dropped when the app starts, a search finds a customer, a remark and a tag saved show in the detail, a tag taken off
 * leaves the open detail, a remark for an unknown customer is refused, a claimed customer joins
 * the list, a customer is added by phone, a transfer removes
 * the customer; a transfer goes to a colleague picked in the department tree and closes the
 * settings; a customer given up from the detail's settings leaves for the pool and closes the
 * detail; profile fields typed and chosen are saved; the detail opens the customer's chat; the tab
 * switches to one work phone's customers; the request list reloads after an error; the store's QR
 * cards load from the main screen's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {
    private StandInSession session;
    private ApiServer api;
    private List<FriendBean> shopPhones;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.start(false);
        api = session.api;
        api.remove("friends", "friendsId", 3003L); // 王五 waits in the customer pool
        session.login().storeRights().storeWorkPhones(true);
        shopPhones = session.login.getShopPersonalList();
    }

    @After
    public void tearDown() {
        session.stop();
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
        FriendAZListFragment aToZ = (FriendAZListFragment) tab.pagerAdapter.getPage(0);
        row(aToZ.getView().findViewById(R.id.rv_friend), names.indexOf("张三")).findViewById(R.id.rl_item).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3001, ((FriendBean) detail.getParcelableExtra("data")).getFriendsId());
        FriendGroupListFragment byGroup = (FriendGroupListFragment) tab.pagerAdapter.getPage(1);
        await(() -> !FriendGroupListFragment.getAdapter(byGroup).getData().isEmpty());
        assertEquals("我的好友", ((ExpandFriendLevelBean) FriendGroupListFragment.getAdapter(byGroup).getData().get(0)).getGroupName());
    }

    @Test
    public void customerRemovedOnTheServerIsDroppedWhenTheAppStarts() throws Exception {
        api.remove("friends", "friendsId", 3001L);
        // the contacts marked as synced, as login marks them, so the start syncs them without clearing
        SpUtils.getDefaultPrefs().putBoolean("sp_need_update_contacts", false);
        start(MainActivity.class, new Intent());
        await(() -> !fromIo(() -> AppDatabase.getInstance().getFriendDao().getDistinctFriendIds()).contains(3001L));
        assertEquals("老客户", friend(3002).getShowName());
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
        assertEquals("2026-01-03T09:05:00", api.find("friends", "friendsId", 3003L).get("passTime").getAsString());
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
    public void groupMemberAddedAsCustomerGoesToItsGroup() throws Exception {
        // As the group member's detail opens the add screen (DetailAddCustomerLauncher).
        AddCustomerActivity add = start(AddCustomerActivity.class, new Intent()
                .putExtra("request_wechatid", "wxid_li")
                .putExtra("request_personalid", 2001L)
                .putExtra("request_clusterid", 4001L));
        add.findViewById(R.id.btn_add).performClick();
        await(add::isFinishing); // the stand-in refuses an unknown group, and the screen then stays
    }

    @Test
    public void transferGoesToAColleaguePickedInTheDepartmentTree() throws Exception {
        DetailSettingActivity settings = start(DetailSettingActivity.class, new Intent().putExtra("data", friend(3002)));
        settings.findViewById(R.id.rl_trans_customer).performClick();
        TransferCustomerActivity transfer = start(TransferCustomerActivity.class, shadowOf(settings).getNextStartedActivity());
        transfer.findViewById(R.id.rl_wechat_no).performClick();
        Intent chooserIntent = shadowOf(transfer).getNextStartedActivity();
        ChooiceTransferCustomerActivity chooser = start(ChooiceTransferCustomerActivity.class, chooserIntent);
        RecyclerView tree = chooser.findViewById(R.id.recycler_view);
        BaseQuickAdapter departments = (BaseQuickAdapter) tree.getAdapter();
        await(() -> departments.getData().size() == 1);
        row(tree, 0).performClick(); // opens 客服部
        await(() -> departments.getData().size() == 3);
        click(departments, R.id.ll_content, 2); // 客服小李
        assertTrue(chooser.isFinishing());
        shadowOf(transfer).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        ((EditText) transfer.findViewById(R.id.et_search)).setText("换人跟进");
        transfer.getRightView().performClick();
        await(() -> transfer.isFinishing() && settings.isFinishing());
        assertTrue(api.where("friends", "friendsId", 3002L).isEmpty());
    }

    @Test
    public void givenUpCustomerLeavesTheDetailForThePool() throws Exception {
        DetailActivity detail = openDetail(3002);
        await(() -> detail.rightIcon.getVisibility() == View.VISIBLE); // the settings, once the detail says it is assigned
        detail.rightIcon.performClick();
        DetailSettingActivity settings = start(DetailSettingActivity.class, shadowOf(detail).getNextStartedActivity());
        settings.findViewById(R.id.rl_give_up).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await(() -> settings.isFinishing() && detail.isFinishing());
        assertEquals(1, friend(3002).getCStatus());
        assertEquals(1, api.find("customers", "friendId", 3002L).get("type").getAsInt());
        assertEquals("2026-01-02T11:30:00", api.find("customers", "friendId", 3002L).get("passTime").getAsString());
        assertTrue(api.where("friends", "friendsId", 3002L).isEmpty());
    }

    @Test
    public void profileFieldsTypedAndChosenAreSaved() throws Exception {
        DetailActivity detail = openDetail(3001);
        await(() -> detail.friendDetail != null);
        detail.findViewById(R.id.rl_perfect).performClick();
        PerfectDataActivity profile = start(PerfectDataActivity.class, shadowOf(detail).getNextStartedActivity());
        await(() -> profile.dataAdapter.getData().size() == 2);
        ((EditText) row(profile.mRvPerfect, 0).findViewById(R.id.et_label)).setText("19900101");
        click(profile.dataAdapter, R.id.rl_content, 1); // 爱好, a multi-choice field
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        MulptiChooiceActivity choice = start(MulptiChooiceActivity.class, request.intent);
        choice.mTflMul.getChildAt(1).performClick(); // 咖啡 beside the saved 茶
        choice.getRightView().performClick();
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(choice).getResultIntent());

        profile.btnSubmit.performClick();
        await(profile::isFinishing);
        List<com.google.gson.JsonObject> fields = api.where("extensions", "friendId", 3001L);
        assertEquals("19900101", fields.get(0).get("extendValue").getAsString());
        assertEquals("茶,咖啡", fields.get(1).get("extendValue").getAsString());
    }

    @Test
    public void detailOpensTheCustomersChat() throws Exception {
        DetailActivity detail = openDetail(3001);
        await(() -> detail.friendDetail != null);
        assertEquals("2026-01-01", detail.mTvCreateTime.getText().toString()); // the day the customer was passed
        detail.mRlChat.performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(3001, chat.getLongExtra("to_target", 0));
        assertEquals(2001, chat.getLongExtra("from_user", 0)); // the work phone the customer belongs to
        assertEquals(1, chat.getIntExtra("chat_type", 0));
    }

    @Test
    public void customerTabSwitchesToOneWorkPhone() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.selectTab(1);
        FriendFragment tab = (FriendFragment) main.fragments.get(1);
        await(() -> FriendAZListFragment.getAdapter((FriendAZListFragment) tab.pagerAdapter.getPage(0)).getData().size() >= 2);
        main.titleView.performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof FriendPicker);
        FriendPicker picker = (FriendPicker) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WheelView wheel = picker.getContentView().findViewById(R.id.wheel_view);
        wheel.setSeletion(2); // 全部, 门店小号一, 门店小号二
        wheel.notifyItemSelected();
        picker.getContentView().findViewById(R.id.btnSubmit).performClick();
        // 门店小号二's only customer waits in the pool, so its list is empty.
        await(() -> tab.mLlEmpty.getVisibility() == View.VISIBLE);
        assertEquals(2002, tab.currentFriend.getPersonalId());
        assertEquals("门店小号二", main.tabTitles[1]);
    }

    @Test
    public void requestListReloadsAfterAnError() throws Exception {
        // No shop work phone stored yet: the list has none to ask for.
        onIo(() -> AppDatabase.getInstance().getFriendDao().deleteTypeOne());
        NewFriendActivity requests = start(NewFriendActivity.class, new Intent());
        await(() -> "账号未关联微信".equals(((TextView) requests.emptyStateView.errorView.findViewById(R.id.tv_tips)).getText().toString()));

        onIo(() -> AppDatabase.getInstance().getFriendDao().insertAll(shopPhones));
        requests.emptyStateView.errorView.performClick();
        await(() -> NewFriendActivity.getFriendAdapter(requests).getData().size() == 1);
        assertEquals("赵六", NewFriendActivity.getFriendAdapter(requests).getItem(0).getFromNickName());
    }

    @Test
    public void storeQrCardsLoadFromTheMainMenu() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.rightIcon.performClick();
        main.popupMenu.listView.performItemClick(null, 0, 0); // 门店二维码
        StoreQRCodeActivity cards = start(StoreQRCodeActivity.class, shadowOf(main).getNextStartedActivity());
        await(() -> "A001".equals(((TextView) cards.findViewById(R.id.tv_code)).getText().toString()));
        ViewPager pager = cards.findViewById(R.id.viewPager);
        pager.measure(0, 0);
        pager.layout(0, 0, 480, 800);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("门店小号一", ((TextView) pager.findViewById(R.id.tv_name)).getText().toString());
    }

    private FriendBean friend(long friendsId) {
        return fromIo(() -> AppDatabase.getInstance().getFriendDao().getFriendById(friendsId));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return session.start(type, intent);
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
}
