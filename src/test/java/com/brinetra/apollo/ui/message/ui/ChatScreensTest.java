package com.brinetra.apollo.ui.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.sync.RemoteSendManager;
import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.util.SpUtils;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.im.library.android.service.RemoteService;
import com.brinetra.im.library.protoc.ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage;
import com.wechatgj.app.R;

import java.lang.reflect.Field;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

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
 * The conversation list and the chat screen against the stand-in servers: a received message shows
 * in the list with its unread badge and opens the chat; a text typed in the chat goes out over the
 * IM connection; pulling the list down loads the older page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    private ApiServer api;
    private ImServer im;
    private ServiceController<RemoteService> service;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.startDefault();
        im = new ImServer().start(0);
        im.attachTo(api);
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
        service = Robolectric.buildService(RemoteService.class).create();
        await(() -> RemoteSendManager.ready);
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        im.stop();
        api.stop();
    }

    @Test
    public void receivedMessageShowsWithBadgeAndOpensTheChat() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ConversationFragment list = (ConversationFragment) main.get().getSupportFragmentManager()
                .getFragments().get(0);

        im.deliverChat(10, 1001, ReceiveWXChatMessage.newBuilder().setPersonalId(2001).setFriendId(3002)
                .setFromWechatId("wxid_li").setToWechatId("wxid_shop1").setMsgType(1)
                .setContent("{\"text\":\"在吗\"}").setSendStatus(4).setIsSend(0).setLocMsgId("0")
                .setCreateTimeStamp(System.currentTimeMillis()));
        await(() -> list.adapter.getData().size() == 1 && list.adapter.getItem(0).getUnreadMsg() == 1);
        list.mRecyclerView.measure(0, 0);
        list.mRecyclerView.layout(0, 0, 480, 800);
        TextView badge = list.mRecyclerView.getChildAt(0).findViewById(R.id.unread_msg_number);
        assertEquals("1", badge.getText().toString());

        list.mRecyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3002, opened.getLongExtra("to_target", 0));
        assertEquals(2001, opened.getLongExtra("from_user", 0));
        assertEquals(1, opened.getIntExtra("chat_type", 0));
    }

    @Test
    public void typedTextIsSentThroughTheImConnection() throws Exception {
        ChatActivity chat = openChat(3001);

        chat.mEtText.setText("你好");
        chat.mBtnSend.performClick();
        await(() -> im.getSentMessages().size() == 1);

        Message shown = chat.messageAdapter.getItem(chat.messageAdapter.getData().size() - 1);
        assertEquals(im.getSentMessages().get(0).getClientMsgId(), shown.getClientMsgId());
        assertEquals("你好", shown.getCommon().getText());
        assertEquals("", chat.mEtText.getText().toString());
        await(() -> Observable.fromCallable(() -> AppDatabase.getInstance().getConversationDao().getByTargetAndType(3001, 1))
                .subscribeOn(Schedulers.io()).blockingFirst().getSendStatus() == 4);
    }

    @Test
    public void pullingDownLoadsTheOlderPage() throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 15; i++) {
            Message message = new Message();
            message.setPersonalId(2001);
            message.setFriendId(3001);
            message.setClientMsgId("old-" + i);
            message.setContent("{\"text\":\"第" + i + "条\"}");
            message.setMsgType(1);
            message.setCreateTimeStamp(now - (15 - i) * 60_000L);
            onIo(() -> AppDatabase.getInstance().getMessageDao().insertMessage(message));
        }
        ChatActivity chat = openChat(3001);
        await(() -> chat.messageAdapter.getData().size() == 10);
        assertEquals("old-5", chat.messageAdapter.getItem(0).getClientMsgId());

        refreshListener(chat.mRefreshLayout).onRefresh();
        await(() -> chat.messageAdapter.getData().size() == 15);
        assertEquals("old-0", chat.messageAdapter.getItem(0).getClientMsgId());
    }

    private ChatActivity openChat(long friendId) throws Exception {
        Intent intent = new Intent().putExtra("to_target", friendId).putExtra("from_user", 2001L)
                .putExtra("chat_type", 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        await(() -> chat.selfFriend != null && chat.friend != null);
        return chat;
    }

    /** The listener the screen set for the pull gesture (SwipeRefreshLayout keeps it private). */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }

    /** Runs the main looper until the condition holds (the socket and io threads post to it). */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (NullPointerException notYet) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Runs database work on an io thread, as the app does, and waits for it. */
    private static void onIo(Action action) {
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }
}
