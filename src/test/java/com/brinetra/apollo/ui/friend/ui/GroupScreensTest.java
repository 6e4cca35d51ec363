package com.brinetra.apollo.ui.friend.ui;

import static com.brinetra.apollo.StandInSession.await;
import static com.brinetra.apollo.StandInSession.awaitValue;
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

import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.util.RxBus;

import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.bean.ExpandGroupLevelBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.ui.main.ui.ChooiceActivity;
import com.brinetra.apollo.ui.main.ui.EditActivity;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.apollo.ui.message.ui.ChatActivity;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiServer;
import stubs.server.im.ImServer;

/**
 * The group screens against the stand-in servers: the group list opening a chat, rename, notice,
 * members added and removed through the chooser, a member's detail from the details and the members
 * screens, the group QR code and its refresh, a deleted group leaving the list, and a group created
 * from the main screen showing in the open group list.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {
    private static final long ROOM = 4001;
    private StandInSession session;
    private ApiServer api;
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.start(true).login().storeWorkPhones(true).connect();
        api = session.api;
        im = session.im;
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void renameShowsTheNewName() throws Exception {
        GroupDetailsActivity details = openDetails();

        details.findViewById(R.id.rl_group).performClick();
        Intent edit = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        List<GroupChangeEvent> changes = new ArrayList<>();
        Disposable d = RxBus.getInstance().observe(GroupChangeEvent.class).subscribe(changes::add);
        try {
            shadowOf(details).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("result_string", "新会员群"));

            await(() -> "新会员群".equals(details.mTvGroupName.getText().toString()));
            assertEquals("新会员群", roomOnServer().getClusterName());
            // The stored group, which has no conversation, is renamed and the group lists are told.
            await(() -> !changes.isEmpty());
        } finally {
            d.dispose();
        }
        assertEquals("新会员群", changes.get(0).getChatRoomBean().getClusterName());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        GroupDetailsActivity details = openDetails();
        details.findViewById(R.id.rl_group).performClick();
        Intent edit = shadowOf(details).getNextStartedActivityForResult().intent;

        EditActivity editor = start(EditActivity.class, edit);
        ((EditText) editor.findViewById(R.id.et_content)).setText("");

        assertFalse(editor.getRightView().isEnabled());
    }

    @Test
    public void removedAndAddedMembersShowInTheList() throws Exception {
        GroupDetailsActivity details = openDetails();
        int removeTile = details.adapter.getData().size() - 1;
        details.adapter.getOnItemClickListener().onItemClick(details.adapter, null, removeTile);
        Intent chooser = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(4, chooser.getIntExtra("choose_type", 0));
        shadowOf(details).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("result_friend", friends(3002, "wxid_li")));
        await(details::isFinishing);

        details = openDetails();
        assertEquals(Arrays.asList("门店小号一", "张三"), memberNames(details));

        int addTile = details.detail.getMemberList().size();
        details.adapter.getOnItemClickListener().onItemClick(details.adapter, null, addTile);
        chooser = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(ChooiceActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(1, chooser.getIntExtra("choose_type", 0));
        shadowOf(details).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("result_friend", friends(3002, "wxid_li")));
        GroupDetailsActivity added = details;
        await(added::isFinishing);

        assertEquals(Arrays.asList("门店小号一", "张三", "李四"), memberNames(openDetails()));
    }

    @Test
    public void qrCodeLoads() throws Exception {
        Intent intent = new Intent().putExtra("chat_room", roomOnServer());
        GroupQRCodeActivity qr = start(GroupQRCodeActivity.class, intent);

        TextView remark = qr.findViewById(R.id.tv_remark);
        await(() -> remark.getText().toString().contains("2099-01-01T00:00:00"));
    }

    @Test
    public void qrCodeRefreshesOnceThePhoneAnswers() throws Exception {
        im.setPhoneStatus(2001, 2);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Intent intent = new Intent().putExtra("chat_room", roomOnServer());
            GroupQRCodeActivity qr = start(GroupQRCodeActivity.class, intent);
            LoadingView loading = qr.findViewById(R.id.loading);
            // an answer without a code (1007) is retried by itself after five seconds, the second waits for a tap
            await(() -> qr.retryCount == 1);
            // the timer is set on an io thread: the clock moves on until the retry has run
            await(() -> {
                clock.advanceTimeBy(5, TimeUnit.SECONDS);
                return loading.errorView != null && loading.errorView.isShown();
            });
            assertEquals("网络延迟，请点击重试", loading.tipsText.getText().toString());

            im.setPhoneStatus(2001, 1);
            loading.errorView.performClick();
            TextView remark = qr.findViewById(R.id.tv_remark);
            await(() -> remark.getText().toString().contains("2099-01-01T00:00:00"));
            assertFalse(loading.errorView.isShown());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void createdGroupAppearsInTheOpenList() throws Exception {
        GroupListActivity list = start(GroupListActivity.class, null);
        await(() -> list.expandableAdapter.getData().size() == 1);
        MainActivity main = start(MainActivity.class, new Intent());
        ArrayList<FriendBean> source = friends(2001, "wxid_shop1");
        source.get(0).setPersonalId(2001);
        ArrayList<FriendBean> chosen = friends(3001, "wxid_zhang");
        chosen.addAll(friends(3002, "wxid_li"));
        chosen.get(0).setNickName("张三");
        chosen.get(1).setNickName("李四");
        main.onActivityResult(2, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("result_friend", chosen)
                .putParcelableArrayListExtra("result_source", source));

        // the server tells the app of the new group (8910): the open list shows it
        await(() -> "群聊(2)".equals(list.getTitle().toString()));
        List<String> names = new ArrayList<>();
        for (ChatRoomBean room : ((ExpandGroupLevelBean) list.expandableAdapter.getData().get(0)).getSubItems()) {
            names.add(room.getClusterName());
        }
        assertTrue(names.contains("张三、李四"));
    }

    @Test
    public void groupListOpensTheRoomsChat() throws Exception {
        GroupListActivity list = start(GroupListActivity.class, null);
        await(() -> list.expandableAdapter.getData().size() == 1);
        tap(list.mRecyclerView, 0);
        tap(list.mRecyclerView, 1);

        Intent chat = started(list);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ROOM, chat.getLongExtra("to_target", 0));
        assertEquals(2001, chat.getLongExtra("from_user", 0));
        assertEquals(2, chat.getIntExtra("chat_type", 0));
    }

    @Test
    public void ownerEditsTheNotice() throws Exception {
        GroupDetailsActivity details = openDetails();
        details.findViewById(R.id.rl_group_notes).performClick();
        Intent edit = shadowOf(details).getNextStartedActivityForResult().intent;
        assertTrue(edit.getBooleanExtra("request_is_edit", false));
        shadowOf(details).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("result_string", "周六闭店"));

        await(() -> "周六闭店".equals(details.mTvGroupPublic.getText().toString()));
        assertEquals("周六闭店", roomOnServer().getNotice());
    }

    @Test
    public void deletedGroupLeavesTheList() throws Exception {
        GroupListActivity list = start(GroupListActivity.class, null);
        await(() -> list.expandableAdapter.getData().size() == 1);
        GroupDetailsActivity details = openDetails();
        details.findViewById(R.id.rl_delete).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        // the server tells the app that the work phone left the group (8905): the details close
        await(() -> details.isFinishing() && "群聊".equals(list.getTitle().toString()));
        assertTrue(api.where("chatrooms", "clusterId", ROOM).isEmpty());
        assertEquals(View.VISIBLE, list.loadingView.emptyView.getVisibility());
    }

    @Test
    public void membersOpenTheirDetail() throws Exception {
        GroupDetailsActivity details = openDetails();
        details.adapter.getOnItemClickListener().onItemClick(details.adapter, null, 1);
        Intent detail = shadowOf(details).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("wxid_zhang", ((GroupMemberBean) detail.getParcelableExtra("data")).getWechatId());

        details.findViewById(R.id.tv_more_group).performClick();
        GroupMembersActivity members = Robolectric.buildActivity(GroupMembersActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("群成员(3)", members.getTitle().toString());
        // the three members, then the add tile and the owner's remove tile
        assertEquals(5, members.adapter.getData().size());
        members.adapter.getOnItemClickListener().onItemClick(members.adapter, null, 2);
        detail = started(members);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3002, ((FriendBean) detail.getParcelableExtra("data")).getFriendsId());
    }

    private GroupDetailsActivity openDetails() throws Exception {
        FriendBean self = friends(2001, "wxid_shop1").get(0);
        self.setPersonalId(2001);
        Intent intent = new Intent().putExtra("data", ROOM).putExtra("SOURCE_WECHAT_INFO", self);
        GroupDetailsActivity details = start(GroupDetailsActivity.class, intent);
        await(() -> details.detail != null);
        return details;
    }

    private static List<String> memberNames(GroupDetailsActivity details) {
        List<String> names = new ArrayList<>();
        for (GroupMemberBean member : details.detail.getMemberList()) {
            names.add(member.getShowName());
        }
        return names;
    }

    private static ArrayList<FriendBean> friends(long friendsId, String wechatId) {
        FriendBean friend = new FriendBean();
        friend.setFriendsId(friendsId);
        friend.setWechatId(wechatId);
        return new ArrayList<>(Arrays.asList(friend));
    }

    private ChatRoomDetailBean roomOnServer() {
        return ApiClient.getApi().getChatroomInfo(ROOM)
                .compose(ResponseTransformers.<ChatRoomDetailBean>resultTransformer()).blockingFirst();
    }

    /** Lays the list out and taps the row at the position, as a finger would. */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next activity the screen starts, once its io work has run. */
    private static Intent started(Activity activity) throws Exception {
        return (Intent) awaitValue(() -> shadowOf(activity).getNextStartedActivity());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return session.start(type, intent);
    }
}
