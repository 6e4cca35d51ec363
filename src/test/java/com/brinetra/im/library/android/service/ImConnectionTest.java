package com.brinetra.im.library.android.service;

import static com.brinetra.apollo.StandInSession.await;
import static com.brinetra.apollo.StandInSession.fromIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.util.RxBus;
import core.sdk.im.client.connection.ServerConnection;

import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.event.SendMessageEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.im.library.android.broadcast.AlarmReceiver;
import com.brinetra.im.library.protoc.ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.im.ImServer;

/**
 * The IM stack against the stand-ins: RemoteService connects to the host GetServiceEntry names,
 * is authorised, beats, sends a text that the server acks, and stores a pushed message.
 */
@RunWith(RobolectricTestRunner.class)
public class ImConnectionTest {
    private StandInSession session;
    private ImServer im;
    private FriendBean self;
    private FriendBean zhang;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.start(true).login();
        im = session.im;
        for (FriendBean friend : session.contacts.getFriendList()) {
            if (friend.getFriendsId() == 2001) self = friend;
            if (friend.getFriendsId() == 3001) zhang = friend;
        }
        session.connect();
    }

    @After
    public void tearDown() {
        session.stop();
        ServerConnection.getInstance(null).close();
    }

    @Test
    public void authorisedConnectionBeatsSendsAndReceives() throws Exception {
        assertTrue(im.isOnline(10, 1001));

        session.service().alarmReceiver.onReceive(session.service(), new Intent(AlarmReceiver.ACTION_HEART));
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
        return fromIo(() -> AppDatabase.getInstance().getConversationDao().getByTargetAndType(friendId, 1));
    }
}
