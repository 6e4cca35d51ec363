package com.brinetra.apollo.ui.message.ui;

import static com.brinetra.apollo.StandInSession.await;
import static com.brinetra.apollo.StandInSession.chooserPosition;
import static com.brinetra.apollo.StandInSession.fromIo;
import static com.brinetra.apollo.StandInSession.fromZhang;
import static com.brinetra.apollo.StandInSession.onIo;
import static com.brinetra.apollo.StandInSession.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.message.callback.MessageMenuCallback;
import app.util.SpUtils;

import com.brinetra.apollo.StandInSession;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.ExpandSortModelFriendLevelBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;
import com.brinetra.apollo.ui.friend.ui.GetCustomerActivity;
import com.brinetra.apollo.ui.friend.ui.GroupListActivity;
import com.brinetra.apollo.ui.friend.ui.HistoryActivity;
import com.brinetra.apollo.ui.main.ui.ChooiceActivity;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.apollo.widget.WheelView;
import com.brinetra.im.library.protoc.ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage;
import com.brinetra.im.library.protoc.SendWXChatMessageOuterClass.SendWXChatMessage;
import com.google.gson.JsonObject;
import com.wechatgj.app.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import stubs.server.im.ImServer;

/**
 * The conversation list and the chat screen against the stand-in servers: a received message shows
 * in the list with its unread badge and opens the chat, and in the open chat as read (once, also
 * after the chat was opened again); a text typed
 * in the chat goes out over the IM connection, and one the IM server refused is resent; pulling the
 * list down loads the older page; a message is forwarded through the chooser; a draft is kept; a
 * conversation is deleted from the list. The long-press menu copies, collects and adds or removes a
 * face; a tapped picture not yet uploaded opens its local file; the deleted last message leaves the
 * one before it in the conversation; a file message that cannot be read still reaches the list; the
 * chat opens when the read report fails; red packets and transfers are answered over the IM link
 * (once, then already taken; unknown ones refused); a group invite link joins the group; cards are
 * filled from the server; an avatar opens the person's detail, and from there the chat history;
 * every message type has its bubble; a group chat opens with its title; the list's title switches
 * the work phone shown, its empty state leads to claiming customers, it tells of a dropped IM link
 * and opens the local search.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    private StandInSession session;
    private ApiServer api;
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.start(true).login().storeRights().connect();
        api = session.api;
        im = session.im;
        // The contacts marked as synced, as login marks them.
        SpUtils.getDefaultPrefs().putBoolean("sp_need_update_contacts", false);
    }

    @After
    public void tearDown() throws Exception {
        // Work still under way on io threads reaches the screens before they close, as on a device.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
        session.stop();
    }

    @Test
    public void receivedMessageShowsWithBadgeAndOpensTheChat() throws Exception {
        ActivityController<MainActivity> main = launch(Robolectric.buildActivity(MainActivity.class));
        ConversationFragment list = conversationList(main.get());

        im.deliverChat(10, 1001, ReceiveWXChatMessage.newBuilder().setPersonalId(2001).setFriendId(3002)
                .setFromWechatId("wxid_li").setToWechatId("wxid_shop1").setMsgType(1)
                .setContent("{\"text\":\"在吗\"}").setSendStatus(4).setIsSend(0).setLocMsgId("0")
                .setCreateTimeStamp(System.currentTimeMillis()));
        await(() -> list.adapter.getData().size() == 1 && list.adapter.getItem(0).getUnreadMsg() == 1);
        View row = row(list.mRecyclerView, 0);
        TextView badge = row.findViewById(R.id.unread_msg_number);
        assertEquals("1", badge.getText().toString());

        row.performClick();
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
        await(() -> conversation(3001).getSendStatus() == 4);
    }

    @Test
    public void pullingDownLoadsTheOlderPage() throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 15; i++) {
            insertMessage("old-" + i, "{\"text\":\"第" + i + "条\"}", now - (15 - i) * 60_000L);
        }
        ChatActivity chat = openChat(3001);
        await(() -> chat.messageAdapter.getData().size() == 10);
        assertEquals("old-5", chat.messageAdapter.getItem(0).getClientMsgId());

        refreshListener(chat.mRefreshLayout).onRefresh();
        await(() -> chat.messageAdapter.getData().size() == 15);
        assertEquals("old-0", chat.messageAdapter.getItem(0).getClientMsgId());
    }

    @Test
    public void receivedMessageAppearsInTheOpenChatAsRead() throws Exception {
        ChatActivity chat = openChat(3001);

        im.deliverChat(10, 1001, ReceiveWXChatMessage.newBuilder().setPersonalId(2001).setFriendId(3001)
                .setFromWechatId("wxid_zhang").setToWechatId("wxid_shop1").setMsgType(1)
                .setContent("{\"text\":\"到店了\"}").setSendStatus(4).setIsSend(0).setLocMsgId("0")
                .setCreateTimeStamp(System.currentTimeMillis()));
        await(() -> chat.messageAdapter.getData().size() == 1);
        assertEquals("到店了", chat.messageAdapter.getItem(0).getCommon().getText());
        // The chat on screen reads it at once: its conversation counts no unread message.
        await(() -> conversation(3001) != null);
        assertEquals(0, conversation(3001).getUnreadMsg());
    }

    @Test
    public void chatOpenedAgainShowsAReceivedMessageOnce() throws Exception {
        ActivityController<ChatActivity> controller = launch(Robolectric.buildActivity(ChatActivity.class, chatIntent(3001)));
        ChatActivity chat = controller.get();
        await(() -> chat.selfFriend != null && chat.friend != null);
        controller.newIntent(chatIntent(3001));
        await(() -> chat.selfFriend != null && chat.friend != null);

        im.deliverChat(10, 1001, ReceiveWXChatMessage.newBuilder().setPersonalId(2001).setFriendId(3001)
                .setFromWechatId("wxid_zhang").setToWechatId("wxid_shop1").setMsgType(1)
                .setContent("{\"text\":\"我到了\"}").setSendStatus(4).setIsSend(0).setLocMsgId("0")
                .setCreateTimeStamp(System.currentTimeMillis()));
        await(() -> !chat.messageAdapter.getData().isEmpty());
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, chat.messageAdapter.getData().size());
    }

    @Test
    public void refusedMessageIsResentAndShowsAsSent() throws Exception {
        im.rejectChat(3001, "对方账号异常");
        ChatActivity chat = openChat(3001);
        chat.mEtText.setText("在吗");
        chat.mBtnSend.performClick();
        await(() -> lastShown(chat).getSendStatus() == 8);

        im.acceptChat(3001);
        row(chat.mRecyclerView, 0).findViewById(R.id.msg_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await(() -> im.getSentMessages().size() == 2 && lastShown(chat).getSendStatus() == 4);
        assertEquals(im.getSentMessages().get(0).getClientMsgId(), im.getSentMessages().get(1).getClientMsgId());
        assertEquals(1, chat.messageAdapter.getData().size());
    }

    @Test
    public void forwardedMessageReachesTheChosenTarget() throws Exception {
        insertMessage("fw-1", "{\"text\":\"优惠券\"}", System.currentTimeMillis());
        ChatActivity chat = openChat(3001);
        await(() -> chat.messageAdapter.getData().size() == 1);

        row(chat.mRecyclerView, 0).findViewById(R.id.tv_chatcontent).performLongClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        menuItem("转发").performClick();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);

        ChooiceActivity chooser = launch(Robolectric.buildActivity(ChooiceActivity.class, request.intent)).get();
        // The conversations section opens by itself; the customers section opens on a tap.
        await(() -> chooser.adapter.getData().size() == 3);
        row(chooser.mRecyclerView, customersHeader(chooser)).performClick();
        await(() -> chooserPosition(chooser, 3003) >= 0);
        chooser.adapter.getOnItemChildClickListener().onItemChildClick(chooser.adapter, null, chooserPosition(chooser, 3003));
        chooser.getRightView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await(chooser::isFinishing);
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        await(() -> im.getSentMessages().size() == 1);
        SendWXChatMessage sent = im.getSentMessages().get(0);
        assertEquals(3003, sent.getFriendId());
        assertEquals(2002, sent.getPersonalId());
        assertTrue(sent.getContent().contains("优惠券"));
        // The copy went to another conversation, so the open chat shows nothing new.
        assertEquals(1, chat.messageAdapter.getData().size());
    }

    @Test
    public void draftIsKeptInTheListAndTheChat() throws Exception {
        ConversationFragment list = conversationList(launch(Robolectric.buildActivity(MainActivity.class)).get());
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, chatIntent(3001)).setup();
        await(() -> first.get().friend != null);
        first.get().mEtText.setText("明天见");
        first.get().finish();
        first.pause().stop().destroy();

        await(() -> list.adapter.getData().size() == 1);
        TextView preview = row(list.mRecyclerView, 0).findViewById(R.id.tv_message);
        assertEquals("[草稿]明天见", preview.getText().toString());

        ChatActivity again = openChat(3001);
        await(() -> "明天见".equals(again.mEtText.getText().toString()));
    }

    @Test
    public void deletedConversationLeavesTheList() throws Exception {
        Conversation kept = Conversation.genConversation(3001, 1, 2001, "张三", "张三", "", "wxid_zhang");
        Conversation deleted = Conversation.genConversation(3002, 1, 2001, "李四", "李四", "", "wxid_li");
        onIo(() -> {
            AppDatabase.getInstance().getConversationDao().insertConversation(kept);
            AppDatabase.getInstance().getConversationDao().insertConversation(deleted);
        });
        ConversationFragment list = conversationList(launch(Robolectric.buildActivity(MainActivity.class)).get());
        await(() -> list.adapter.getData().size() == 2);

        int position = list.adapter.getData().indexOf(deleted);
        row(list.mRecyclerView, position).findViewById(R.id.delete_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await(() -> list.adapter.getData().size() == 1);
        assertEquals(3001, list.adapter.getItem(0).getTargetId());
        List<Conversation> stored = fromIo(() -> AppDatabase.getInstance().getConversationDao().getAllConversations());
        assertEquals(1, stored.size());
        assertEquals(3001, stored.get(0).getTargetId());
    }

    @Test
    public void longPressCopiesTheText() throws Exception {
        insertMessage("cp-1", "{\"text\":\"门店地址\"}", System.currentTimeMillis());
        ChatActivity chat = openChat(3001);
        await(() -> chat.messageAdapter.getData().size() == 1);

        longPressMenu(chat, 0, R.id.tv_chatcontent, "复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("门店地址", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void longPressCollectsTheMessage() throws Exception {
        insertMessage("co-1", "{\"text\":\"会员价\"}", System.currentTimeMillis());
        ChatActivity chat = openChat(3001);
        await(() -> chat.messageAdapter.getData().size() == 1);

        longPressMenu(chat, 0, R.id.tv_chatcontent, "收藏").performClick();
        await(() -> !api.where("collections", "collectionContent", "{\"text\":\"会员价\"}").isEmpty());
        JsonObject row = api.where("collections", "collectionContent", "{\"text\":\"会员价\"}").get(0);
        assertEquals(1001, row.get("userId").getAsLong());
        assertEquals("wxid_zhang", row.get("sourceWechatId").getAsString());
        assertEquals(1, row.get("collectionType").getAsInt());
    }

    @Test
    public void pictureIsAddedAsAFaceAndRemovedAgain() throws Exception {
        insertMessage("fa-1", 3, "{\"url\":\"faces/cat.png\",\"attachtype\":2}", 0);
        ChatActivity chat = openChat(3001);
        await(() -> chat.messageAdapter.getData().size() == 1);

        longPressMenu(chat, 0, R.id.image, "添加表情").performClick();
        await(() -> !api.where("faces", "picPath", "faces/cat.png").isEmpty() && storedFace("faces/cat.png"));
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        longPressMenu(chat, 0, R.id.image, "删除表情").performClick();
        await(() -> api.where("faces", "picPath", "faces/cat.png").isEmpty() && !storedFace("faces/cat.png"));
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappedPictureNotYetUploadedOpensItsLocalFile() throws Exception {
        Message picture = new Message();
        picture.setIsSend(1);
        picture.setPersonalId(2001);
        picture.setFriendId(3001);
        picture.setClientMsgId("lp-1");
        picture.setMsgType(3);
        picture.setLocalUrl("/sdcard/shot.jpg");
        picture.setCreateTimeStamp(System.currentTimeMillis());
        onIo(() -> AppDatabase.getInstance().getMessageDao().insertMessage(picture));
        ChatActivity chat = openChat(3001);
        await(() -> chat.messageAdapter.getData().size() == 1);

        row(chat.mRecyclerView, 0).findViewById(R.id.image).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals("[file:///sdcard/shot.jpg]", opened.getStringArrayListExtra("data").toString());
    }

    @Test
    public void deletedLastMessageLeavesThePreviousOneInTheConversation() throws Exception {
        onIo(() -> AppDatabase.getInstance().getConversationDao().insertConversation(
                Conversation.genConversation(3001, 1, 2001, "张三", "张三", "", "wxid_zhang")));
        insertMessage("dl-1", "{\"text\":\"先看看\"}", System.currentTimeMillis() - 2000);
        // a later message of another chat, which the deleted picture's own chat does not hold
        im.deliverChat(10, 1001, ReceiveWXChatMessage.newBuilder().setPersonalId(2001).setFriendId(3002)
                .setFromWechatId("wxid_li").setToWechatId("wxid_shop1").setMsgType(1)
                .setContent("{\"text\":\"在吗\"}").setSendStatus(4).setIsSend(0).setLocMsgId("0")
                .setCreateTimeStamp(System.currentTimeMillis() - 1000));
        await(() -> conversation(3002) != null);
        insertMessage("dl-2", 3, "{\"url\":\"p.png\"}", 0);
        ChatActivity chat = openChat(3001);
        await(() -> chat.messageAdapter.getData().size() == 2);

        // The long-press menu lists no delete entry, so the menu is shown with it alone.
        View picture = row(chat.mRecyclerView, 1).findViewById(R.id.image);
        new MessageMenuCallback(chat, picture, 1, chat.messageAdapter.getItem(1)).onSuccess(Arrays.asList("删除"));
        menuItem("删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await(() -> "dl-1".equals(conversation(3001).getClientMsgId()));
        assertEquals(1, chat.messageAdapter.getData().size());
    }

    @Test
    public void fileMessageThatCannotBeReadStillReachesTheList() throws Exception {
        im.deliverChat(10, 1001, fromZhang(49, "没有内容"));
        await(() -> conversation(3001) != null);
        assertEquals(49, conversation(3001).getType());
    }

    @Test
    public void chatOpensWhenTheReadReportFails() throws Exception {
        api.route("Message/Api/Message/ReadMessage", c -> {
            throw new ApiServer.Failure(500, "服务繁忙");
        });
        insertMessage("rd-1", "{\"text\":\"在吗\"}", System.currentTimeMillis());
        ChatActivity chat = openChat(3001);
        await(() -> chat.messageAdapter.getData().size() == 1);
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(chat.isFinishing());
    }

    @Test
    public void redPacketIsOpenedOnceThroughTheImConnection() throws Exception {
        insertMessage("rp-9", 436207665, "{\"paymsgid\":\"pay-9\",\"nativeurl\":\"wxpay://9\",\"sendertitle\":\"恭喜发财\",\"db_trans_status\":2}", 0);
        ChatActivity chat = openChat(3001);
        im.deliverChat(10, 1001, fromZhang(436207665,
                "{\"paymsgid\":\"pay-1\",\"nativeurl\":\"wxpay://1\",\"sendertitle\":\"恭喜发财\",\"db_trans_status\":2,\"amount\":100}"));
        await(() -> chat.messageAdapter.getData().size() == 2);

        // One the server never delivered is refused with its message.
        row(chat.mRecyclerView, 0).findViewById(R.id.bubble).performClick();
        await(() -> "红包不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The delivered one is taken once: the stored and shown packet take its state...
        row(chat.mRecyclerView, 1).findViewById(R.id.bubble).performClick();
        await(() -> chat.messageAdapter.getItem(1).getRedPack().getDb_trans_status() == 1);
        assertEquals("红包不存在", ShadowToast.getTextOfLatestToast());
        // ...and then it is already taken.
        Thread.sleep(450); // past the chat's repeat-tap guard (400 ms)
        row(chat.mRecyclerView, 1).findViewById(R.id.bubble).performClick();
        await(() -> "已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, chat.messageAdapter.getData().size());
        // A packet without its amount is refused when it is delivered; the connection stays.
        assertThrows(IllegalArgumentException.class, () -> im.deliverChat(10, 1001, fromZhang(436207665,
                "{\"paymsgid\":\"pay-2\",\"nativeurl\":\"wxpay://2\",\"sendertitle\":\"恭喜发财\"}")));
        im.deliverChat(10, 1001, fromZhang(1, "{\"text\":\"收到了吗\"}"));
        await(() -> chat.messageAdapter.getData().size() == 3);
        assertEquals(1, chat.messageAdapter.getItem(2).getMsgType());
    }

    @Test
    public void transferIsAcceptedOnceThroughTheImConnection() throws Exception {
        insertMessage("tr-9", 419430449, "{\"transferid\":\"t-9\",\"transcationid\":\"c-9\",\"paysubtype\":1,\"invalidtime\":\"0\"}", 0);
        ChatActivity chat = openChat(3001);
        im.deliverChat(10, 1001, fromZhang(419430449, "{\"transferid\":\"t-1\",\"transcationid\":\"c-1\",\"paysubtype\":1,"
                + "\"invalidtime\":\"0\",\"feedesc\":\"￥8.00\"}"));
        await(() -> chat.messageAdapter.getData().size() == 2);

        row(chat.mRecyclerView, 0).findViewById(R.id.bubble).performClick();
        await(() -> "转账不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The stored transfer shows as received (4) and the receipt of its amount joins the chat.
        row(chat.mRecyclerView, 1).findViewById(R.id.bubble).performClick();
        await(() -> chat.messageAdapter.getItem(1).getTransfer().getDb_trans_status() == 4
                && chat.messageAdapter.getData().size() == 3);
        assertEquals(3, chat.messageAdapter.getItem(2).getTransfer().getPaysubtype());
        assertEquals("￥8.00", chat.messageAdapter.getItem(2).getTransfer().getFeedesc());
        assertEquals("已收款", ShadowToast.getTextOfLatestToast());
        Thread.sleep(450); // a second tap, past the chat's repeat-tap guard (400 ms)
        row(chat.mRecyclerView, 1).findViewById(R.id.bubble).performClick();
        await(() -> "已被领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, chat.messageAdapter.getData().size());
    }

    @Test
    public void groupInviteLinkJoinsTheGroupShownInTheGroupList() throws Exception {
        GroupListActivity groups = launch(Robolectric.buildActivity(GroupListActivity.class)).get();
        await(() -> "群聊(1)".equals(groups.getTitle().toString()));
        ChatActivity chat = openChat(3001);
        im.deliverChat(10, 1001, fromZhang(49, "{\"type\":5,\"title\":\"邀请你加入群聊\",\"des\":\"李四邀请你加入群聊新品体验群\","
                + "\"url\":\"cgi-bin/addchatroombyinvite?ticket=inv-4002\"}"));
        await(() -> chat.messageAdapter.getData().size() == 1);

        row(chat.mRecyclerView, 0).findViewById(R.id.bubble).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // the server tells the app of the joined group (8905): the open group list shows it
        await(() -> "群聊(2)".equals(groups.getTitle().toString()));
        assertEquals(2001, api.find("chatrooms", "wxChatroomId", "4002@chatroom").get("personalId").getAsLong());
    }

    @Test
    public void businessCardIsFilledFromTheServer() throws Exception {
        insertMessage("cd-1", 42, "{\"username\":\"wxid_li\",\"nickname\":\"\"}", 0);
        ChatActivity chat = openChat(3001);
        await(() -> "李四".equals(chat.messageAdapter.getItem(0).getCard().getNickname()));
        assertTrue(chat.messageAdapter.getItem(0).getContent().contains("李四"));
    }

    @Test
    public void tappedAvatarOpensThePersonsDetail() throws Exception {
        insertMessage("av-1", "{\"text\":\"你好\"}", System.currentTimeMillis());
        ChatActivity chat = openChat(3001);
        await(() -> chat.messageAdapter.getData().size() == 1);

        row(chat.mRecyclerView, 0).findViewById(R.id.iv_userhead).performClick();
        await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3001, ((FriendBean) opened.getParcelableExtra("data")).getFriendsId());
    }

    @Test
    public void everyMessageTypeHasItsBubble() throws Exception {
        String file = "{\"type\":%d,\"title\":\"资料\",\"url\":\"files/a\",\"thumbUrl\":\"t.png\",\"des\":\"d\"}";
        Object[][] kinds = {{1, "{\"text\":\"hi\"}"}, {3, "{\"url\":\"p.png\"}"}, {34, "{\"url\":\"v.amr\"}"},
                {43, "{\"url\":\"v.mp4\",\"thumb\":\"v.png\"}"}, {42, "{\"username\":\"wxid_li\",\"nickname\":\"李四\",\"headPic\":\"h.png\"}"},
                {48, "{}"}, {50, "{}"}, {436207665, "{\"paymsgid\":\"p\"}"},
                {419430449, "{\"transferid\":\"t\",\"paysubtype\":1,\"invalidtime\":\"0\"}"},
                {49, String.format(file, 33)}, {49, String.format(file, 5)}, {49, String.format(file, 19)},
                {49, String.format(file, 6)}, {49, String.format(file, 24)}, {49, String.format(file, 8)}, {9999, "{}"}};
        int n = 0;
        for (int isSend = 0; isSend < 2; isSend++) {
            for (Object[] kind : kinds) insertMessage("k" + n++, (Integer) kind[0], (String) kind[1], isSend);
        }
        insertMessage("k" + n++, 10000, "{\"text\":\"对方已收款\"}", 0);
        insertMessage("k" + n++, 64, "{\"text\":\"群聊\"}", 0);
        insertMessage("k" + n++, -100104, "{\"text\":\"群发\"}", 1);
        ChatActivity chat = openChat(3001);
        await(() -> chat.messageAdapter.getData().size() == 10);
        while (chat.messageAdapter.getData().size() < n) {
            int shown = chat.messageAdapter.getData().size();
            refreshListener(chat.mRefreshLayout).onRefresh();
            await(() -> chat.messageAdapter.getData().size() > shown);
        }

        chat.mRecyclerView.measure(0, 0);
        chat.mRecyclerView.layout(0, 0, 480, 100_000);
        Set<Integer> types = new HashSet<>();
        for (int i = 0; i < n; i++) types.add(chat.mRecyclerView.findViewHolderForAdapterPosition(i).getItemViewType());
        assertEquals(33, types.size());
    }

    @Test
    public void chatHistoryOpensFromThePersonsDetail() throws Exception {
        ChatActivity chat = openChat(3001);
        await(() -> chat.rightIcon.hasOnClickListeners());
        chat.rightIcon.performClick();
        DetailActivity detail = launch(Robolectric.buildActivity(DetailActivity.class,
                shadowOf(chat).getNextStartedActivity())).get();
        await(() -> detail.friendDetail != null);

        detail.findViewById(R.id.rl_history).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        HistoryActivity history = launch(Robolectric.buildActivity(HistoryActivity.class, opened)).get();
        // The server's records of the chat show.
        await(() -> history.adapter.getData().size() == 2);
        assertEquals("您好，想了解一下会员活动", history.adapter.getItem(0).getCommon().getText());
        assertEquals("张三", history.titleView.getText().toString());
    }

    @Test
    public void groupChatOpensWithItsTitleAndHistory() throws Exception {
        Message message = new Message();
        message.setPersonalId(2001);
        message.setClusterId(4001);
        message.setWxChatRoomId("4001@chatroom");
        message.setFromWechatId("wxid_li");
        message.setClientMsgId("gr-1");
        message.setContent("{\"text\":\"周末见\"}");
        message.setMsgType(1);
        message.setCreateTimeStamp(System.currentTimeMillis());
        onIo(() -> AppDatabase.getInstance().getMessageDao().insertMessage(message));

        Intent intent = new Intent().putExtra("to_target", 4001L).putExtra("from_user", 2001L).putExtra("chat_type", 2);
        ChatActivity chat = launch(Robolectric.buildActivity(ChatActivity.class, intent)).get();
        await(() -> chat.chatRoom != null && chat.messageAdapter.getData().size() == 1);
        assertEquals("周末见", chat.messageAdapter.getItem(0).getCommon().getText());
        await(() -> "会员群(3)".equals(chat.titleView.getText().toString()));
    }

    @Test
    public void titleSwitchesTheWorkPhoneShown() throws Exception {
        onIo(() -> {
            AppDatabase.getInstance().getConversationDao()
                    .insertConversation(Conversation.genConversation(3001, 1, 2001, "张三", "张三", "", "wxid_zhang"));
            AppDatabase.getInstance().getConversationDao()
                    .insertConversation(Conversation.genConversation(3003, 1, 2002, "王五", "王五", "", "wxid_wang"));
        });
        MainActivity main = launch(Robolectric.buildActivity(MainActivity.class)).get();
        ConversationFragment list = conversationList(main);
        await(() -> list.adapter.getData().size() == 2);

        main.titleView.performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView wheel = picker.findViewById(R.id.wheel_view);
        int second = wheel.items.indexOf("•门店小号二(shop2)");
        // The user turns the wheel to the second phone and lets go; it settles there.
        picker.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        picker.layout(0, 0, 480, picker.getMeasuredHeight());
        wheel.scrollTo(0, (second - wheel.indexOffset) * wheel.itemHeight);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.findViewById(R.id.btnSubmit).performClick();

        await(() -> list.adapter.getData().size() == 1);
        assertEquals(3003, list.adapter.getItem(0).getTargetId());
        assertEquals("门店小号二", main.titleView.getText().toString());
    }

    @Test
    public void emptyListLeadsToClaimingCustomers() throws Exception {
        // A staff member with no customers yet: none on the server, none stored.
        api.remove("friends", "type", 0);
        onIo(() -> AppDatabase.getInstance().getFriendDao().deleteByType(0));
        MainActivity main = launch(Robolectric.buildActivity(MainActivity.class)).get();
        ConversationFragment list = conversationList(main);
        await(() -> list.loadingView.actionButton.getVisibility() == View.VISIBLE);

        list.loadingView.actionButton.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GetCustomerActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void droppedImLinkShowsTheStatusLine() throws Exception {
        ConversationFragment list = conversationList(launch(Robolectric.buildActivity(MainActivity.class)).get());
        assertEquals(View.GONE, list.mTvError.getVisibility());

        session.stopIm();
        await(() -> list.mTvError.getVisibility() == View.VISIBLE && list.mTvError.getText().toString()
                .equals(list.getString(R.string.can_not_connect_chat_server_connection)));
    }

    @Test
    public void searchBarOpensTheLocalSearch() throws Exception {
        MainActivity main = launch(Robolectric.buildActivity(MainActivity.class)).get();
        conversationList(main).getView().findViewById(R.id.ll_search).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalSearchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getLongExtra("data", -1));
    }

    private ChatActivity openChat(long friendId) throws Exception {
        ChatActivity chat = launch(Robolectric.buildActivity(ChatActivity.class, chatIntent(friendId))).get();
        await(() -> chat.selfFriend != null && chat.friend != null);
        return chat;
    }

    private static Intent chatIntent(long friendId) {
        return new Intent().putExtra("to_target", friendId).putExtra("from_user", 2001L).putExtra("chat_type", 1);
    }

    private <T extends Activity> ActivityController<T> launch(ActivityController<T> controller) {
        return session.launch(controller);
    }

    private static ConversationFragment conversationList(MainActivity main) {
        return (ConversationFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private static Message lastShown(ChatActivity chat) {
        return chat.messageAdapter.getItem(chat.messageAdapter.getData().size() - 1);
    }

    private static Conversation conversation(long friendId) {
        return fromIo(() -> AppDatabase.getInstance().getConversationDao().getByTargetAndType(friendId, 1));
    }

    /** A received text from 张三 (3001) to the first work phone, stored as the message handler stores it. */
    private static void insertMessage(String clientMsgId, String content, long time) {
        insertMessage(clientMsgId, 1, content, 0, time);
    }

    private static long lastTime;

    /**
     * A message of this type with 张三 (3001), received (isSend 0) or sent from the phone (1), each
     * later than the one before (the chat pages by time, so rows of one millisecond would be skipped).
     */
    private static void insertMessage(String clientMsgId, int type, String content, int isSend) {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        insertMessage(clientMsgId, type, content, isSend, lastTime);
    }

    private static void insertMessage(String clientMsgId, int type, String content, int isSend, long time) {
        Message message = new Message();
        message.setIsSend(isSend);
        message.setFromWechatId(isSend == 1 ? "wxid_shop1" : "wxid_zhang");
        message.setToWechatId(isSend == 1 ? "wxid_zhang" : "wxid_shop1");
        message.setPersonalId(2001);
        message.setFriendId(3001);
        message.setClientMsgId(clientMsgId);
        message.setContent(content);
        message.setMsgType(type);
        message.setSendStatus(4);
        message.setCreateTimeStamp(time);
        onIo(() -> AppDatabase.getInstance().getMessageDao().insertMessage(message));
    }

    /** Long-presses the bubble of the row and returns this entry of the menu it opens. */
    private static View longPressMenu(ChatActivity chat, int position, int bubbleId, String label) throws Exception {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(chat.mRecyclerView, position).findViewById(bubbleId).performLongClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        return menuItem(label);
    }

    private static boolean storedFace(String url) {
        return fromIo(() -> AppDatabase.getInstance().getFaceDao().existsByPicPath(url));
    }

    /** The entry with this label in the long-press menu last shown. */
    private static View menuItem(String label) {
        ViewGroup content = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup items = (ViewGroup) content.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof TextView && label.equals(((TextView) item).getText().toString())) return item;
        }
        throw new AssertionError("no menu entry " + label);
    }

    private static int customersHeader(ChooiceActivity chooser) {
        for (int i = 0; i < chooser.adapter.getData().size(); i++) {
            if (chooser.adapter.getData().get(i) instanceof ExpandSortModelFriendLevelBean) return i;
        }
        return -1;
    }

    /** The listener the screen set for the pull gesture (SwipeRefreshLayout keeps it private). */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }
}
