package com.brinetra.im.library.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.chat.sync.RemoteSendManager;
import app.net.ApiClient;
import app.net.transform.ResponseTransformers;
import app.util.RxBus;
import app.util.SpUtils;
import app.util.UserSession;
import core.sdk.im.client.connection.ServerConnection;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.event.SendMessageEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.im.library.android.broadcast.AlarmReceiver;
import com.brinetra.im.library.protoc.ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.server.ApiServer;
import stubs.server.im.ImServer;

/**
 * The IM stack against the stand-ins: RemoteService connects to the host GetServiceEntry names,
 * is authorised, beats, sends a text that the server acks, and stores a pushed message.
 */
@RunWith(RobolectricTestRunner.class)
public class ImConnectionTest {
    private ApiServer api;
    private ImServer im;
    private ServiceController<RemoteService> service;
    private FriendBean self;
    private FriendBean zhang;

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
        AppDatabase.switchUser(login.getUserInfo().getUserId());
        FriendResult contacts = ApiClient.getApi().getContacts(login.getUserInfo().getUserId())
                .compose(ResponseTransformers.<FriendResult>resultTransformer()).blockingFirst();
        for (FriendBean friend : contacts.getFriendList()) {
            if (friend.getFriendsId() == 2001) self = friend;
            if (friend.getFriendsId() == 3001) zhang = friend;
        }
        // The login screen syncs the contacts on an io thread (Room refuses the main thread).
        io(() -> {
            UserSession.getInstance().syncContacts(contacts);
            return true;
        });

        service = Robolectric.buildService(RemoteService.class).create();
        await(() -> RemoteSendManager.ready);
    }

    @After
    public void tearDown() {
        service.destroy();
        ServerConnection.getInstance(null).close();
        im.stop();
        api.stop();
    }

    @Test
    public void authorisedConnectionBeatsSendsAndReceives() throws Exception {
        assertTrue(im.isOnline(10, 1001));

        service.get().alarmReceiver.onReceive(service.get(), new Intent(AlarmReceiver.ACTION_HEART));
        await(() -> im.heartbeats == 1);

        Message text = send("你好");
        await(() -> conversation(3001).getSendStatus() == 4);
        assertEquals(text.getClientMsgId(), im.getSentMessages().get(0).getClientMsgId());

        im.deliverChat(10, 1001, ReceiveWXChatMessage.newBuilder().setPersonalId(2001).setFriendId(3002)
                .setFromWechatId("wxid_li").setToWechatId("wxid_shop1").setMsgType(1)
                .setContent("{\"text\":\"在吗\"}").setSendStatus(4).setIsSend(0).setLocMsgId("0")
                .setCreateTimeStamp(System.currentTimeMillis()));
        await(() -> conversation(3002) != null && conversation(3002).getUnreadMsg() == 1);
    }

    @Test
    public void rejectedSendFailsWithTheServersReason() throws Exception {
        im.rejectChat(3001, "对方已不是好友");
        send("你好");
        await(() -> conversation(3001).getSendStatus() == 8);
        await(() -> "对方已不是好友".equals(ShadowToast.getTextOfLatestToast()));
    }

    private Message send(String text) {
        Message message = Message.createTxtMessage(self, zhang, text);
        RxBus.getInstance().post(new SendMessageEvent(message, zhang.getShowName(), zhang.getHeadImgUrl(), self.getShowName()));
        return message;
    }

    private static Conversation conversation(long friendId) {
        return io(() -> AppDatabase.getInstance().getConversationDao().getByTargetAndType(friendId, 1));
    }

    private static <T> T io(Callable<T> job) {
        return Single.fromCallable(job).subscribeOn(Schedulers.io()).blockingGet();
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
}
