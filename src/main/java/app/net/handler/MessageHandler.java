/*
 * Runs the IM socket channel: lifecycle events update the connection state and start reconnection,
 * and each inbound SocketMessage is routed by its numeric code. handleMessage decodes protobuf
 * bodies, drops those meant for another account, records sequence ids in user prefs, and turns
 * each into a "what" code plus a payload. onDeliverMessages then acts on that code for chat
 * messages, send receipts, moments updates and logout. handlePassThrough applies friend, group and
 * store changes to the database and announces them on RxBus. Offline batches are unpacked and fed
 * through these same two paths one entry at a time.
 */
package app.net.handler;

import android.text.TextUtils;

import app.chat.sync.RemoteSendManager;
import app.heartbeat.HeartbeatAlarm;
import app.message.KeyValue;
import c.a.b.a.apollo.ApplicationContextClient;
import app.net.connection.SocketMessage;
import app.sync.ClusterSyncManager;
import app.sync.FriendSyncManager;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.SpUtils;
import app.util.UserSession;
import com.googlecode.protobuf.format.JsonFormat;
import com.orhanobut.logger.Logger;
import core.sdk.im.client.connection.ServerConnection;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.bean.CommonToastBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendCircleBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.MessageResp;
import com.brinetra.apollo.bean.MomentsMessageBean;
import com.brinetra.apollo.bean.event.ChangeHomeEvent;
import com.brinetra.apollo.bean.event.ConversationEvent;
import com.brinetra.apollo.bean.event.FriendEvent;
import com.brinetra.apollo.bean.event.GroupChangeEvent;
import com.brinetra.apollo.bean.event.GroupMemberEvent;
import com.brinetra.apollo.bean.event.MomentsListEvent;
import com.brinetra.apollo.bean.event.NewFriendEvent;
import com.brinetra.apollo.bean.event.SourceChangeEvent;
import com.brinetra.apollo.bean.event.StoreMemberEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.im.library.android.service.RemoteService;
import com.brinetra.im.library.protoc.OfflineMessage;
import com.brinetra.im.library.protoc.PassThroughOuterClass;
import com.brinetra.im.library.protoc.ReceiveMomentDataGroupOuterClass;
import com.brinetra.im.library.protoc.ReceiveMomentDataOuterClass;
import com.brinetra.im.library.protoc.ReceiveMomentNewOuterClass;
import com.brinetra.im.library.protoc.ReceiveWXChatMessageOuterClass;
import com.brinetra.im.library.protoc.SendWXChatMessageApolloIdResultOuterClass;
import com.brinetra.im.library.protoc.SendWxChatMessageResultOuterClass;
import com.brinetra.im.library.protoc.WorkMobileOnlineStatusChangeOuterClass;
import com.tencent.bugly.crashreport.CrashReport;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Netty inbound handler that owns no parsing state of its own; every decoded frame arrives here
 * already wrapped as a SocketMessage.
 */
public class MessageHandler extends SimpleChannelInboundHandler<SocketMessage>
{
    /**
     * Connection object whose state is set to -2 when the channel goes inactive and -4 after an
     * exception.
     */
    public ServerConnection callback;
    /**
     * Client from RemoteService.ensureImManager(); it is given the current channel context and
     * sends registration and online-friend requests from handleMessage.
     */
    public ApplicationContextClient heartbeat;

    /**
     * Builds a handler bound to one connection; the client is fetched here, so constructing the
     * handler has that side effect.
     */
    public MessageHandler(ServerConnection callback) {
        this.callback = callback;
        heartbeat = RemoteService.ensureImManager();
    }

    /**
     * Hands the fresh channel context to the client as soon as the channel is active, so its
     * writes go to this channel.
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        heartbeat.setCtx(ctx);
    }

    /**
     * Marks the connection lost and closes it; reconnection starts only while a user is logged in.
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        LogUtils.log(MessageHandler.class.getName(), "channelInactive");
        // -2 distinguishes a normal disconnect from the -4 set in exceptionCaught.
        callback.setState(-2);
        ctx.close();
        super.channelInactive(ctx);
        // A user id of 0 means nobody is logged in, so no reconnection is scheduled. The reconnect
        // state is reset before the restart, unlike in exceptionCaught.
        if (UserSession.getInstance().getUser().getUserId() != 0) {
            HeartbeatAlarm.resetReconnectState();
            HeartbeatAlarm.startReconnection(BrineTraApplication.getContext());
        }
    }

    /**
     * Overrides the base read path and does not call super, so every SocketMessage is handled
     * through handleMessage here; other object types are ignored.
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg)
            throws Exception {
        // Refreshes the client's context on every read, so it always holds the channel that last
        // delivered data.
        heartbeat.setCtx(ctx);
        // The instanceof test already rejects null; both checks leave non-SocketMessage objects
        // unprocessed.
        if (msg!=null&&msg instanceof SocketMessage) {
            handleMessage((SocketMessage) msg);
        }
    }

    /**
     * Logs the error, reports it unless its message is empty or names an aborted connection, then
     * closes the channel and, for a logged-in user, restarts reconnection.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        LogUtils.log(MessageHandler.class.getName(), "exceptionCaught:" + cause.getMessage());
        // an aborted connection is expected and not reported
        if (!TextUtils.isEmpty(cause.getMessage()) && !cause.getMessage().contains("Software caused connection abort")) {
            CrashReport.postCatchedException(cause);
            cause.printStackTrace();
        }
        // -4 marks a failure, as opposed to the -2 set in channelInactive.
        callback.setState(-4);
        ctx.close();
        // Same logged-in guard as channelInactive, but the reconnect state is not reset first.
        if (UserSession.getInstance().getUser().getUserId() != 0L) {
            HeartbeatAlarm.startReconnection(BrineTraApplication.getContext());
        }
    }

    /**
     * Only logs; the overridden channelRead above sends all messages to handleMessage instead.
     */
    @Override
    public void channelRead0(ChannelHandlerContext channelHandlerContext, SocketMessage orderMessage)
            throws Exception
    {
        LogUtils.log(MessageHandler.class.getName(), "channelRead0:" + orderMessage);
    }

    /**
     * Decodes one frame by code, fills what, obj and des, and finishes with a single
     * onDeliverMessages call. Any exception in parsing or in the database is printed and the frame
     * is dropped.
     */
    public final void handleMessage(SocketMessage msg) {
        // The catch covers the whole method, so a bad protobuf body or a failed DAO call ends
        // handling without reaching delivery.
        try {
            LogUtils.log(getClass().getName(), "channelReadMe:"+msg.toString());
            if (msg != null) {
                // Wrapper passed to onDeliverMessages; only its value is used, and the key is set
                // to null.
                KeyValue kv = new KeyValue();
                // -1 matches no case in onDeliverMessages, so codes that leave it unchanged (50,
                // 51, 7093, 8900, 8907) deliver nothing after their own work.
                int what = -1;
                MessageResp respMessage = null;
                // Stays false for live messages; only offline replays in case 8907 pass true.
                boolean forward = false;
                Object obj = null;
                String des = null;

                // The account check used in most cases returns early only when both the merchant
                // id and the user id in the header differ from the session's; a match on either
                // one lets the message through. Those early returns skip delivery and logging.
                switch (msg.getCode()) {
                    // session ended, log out
                    case 74:
                    {
                        // 107 makes onDeliverMessages log the user out with logout(false).
                        what = 107;
                        break;
                    }
                    // Steps run in this order: enable remote sending, clear reconnect tracking,
                    // flush queued sends, then request online friends. 101 has no case in
                    // onDeliverMessages.
                    case 52:
                    {
                        what = 101;
                        RemoteSendManager.setReady(true);
                        HeartbeatAlarm.resetReconnectState();
                        RemoteSendManager.getInstance().flushPending();
                        heartbeat.sendOnlineFriends();
                        break;
                    }
                    // Code 51 is accepted and ignored; it still reaches onDeliverMessages with
                    // what -1, which does nothing.
                    case 51:
                    {
                        break;
                    }
                    // Code 50 only triggers sendRegistration through the client; the rest of the
                    // handshake follows when code 52 arrives.
                    case 50:
                    {
                        heartbeat.sendRegistration();
                        break;
                    }
                    // work phone online status change
                    case 7093:
                    {
                        // The body must be a byte[] holding this protobuf; a different type fails
                        // the cast and lands in the catch.
                        WorkMobileOnlineStatusChangeOuterClass.WorkMobileOnlineStatusChange change = WorkMobileOnlineStatusChangeOuterClass.WorkMobileOnlineStatusChange.parseFrom((byte[]) msg.getBody());
                        if (UserSession.getInstance().getUser().getMerchantId() != change.getHeader().getMerchantId()
                                && UserSession.getInstance().getUser().getUserId() != change.getHeader().getUserId()) {
                            return;
                        }
                        // The new status is copied onto every stored friend tied to this personal
                        // id.
                        long personalId = change.getPersonalId();
                        int onlineStatus = change.getOnlineStatus();
                        des = JsonFormat.printToString(change);
                        // Loads every friend row for that personal id so the status can be updated
                        // in bulk. For example, three friends under personal id 5 with status 1
                        // are all saved with status 1.
                        List<FriendBean> friends = AppDatabase.getInstance().friendDao().getFriendsByPersonal(personalId);
                        if (friends != null && !friends.isEmpty()) {
                            for (FriendBean friendBean : friends) {
                                friendBean.setOnLineStatus(onlineStatus);
                            }
                            AppDatabase.getInstance().friendDao().insertAll(friends);
                            // Only the first updated friend goes into the event, and no event is
                            // posted when no friend matched.
                            RxBus.getInstance().post(new SourceChangeEvent(friends.get(0)));
                        }
                        break;
                    }
                    case 8007: //消息 MessageObject
                    {
                        // Live incoming chat message; it is converted to a Message and handed to
                        // the chat handler under what 102.
                        ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage imMessage = ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage.parseFrom((byte[]) msg.getBody());
                        if (UserSession.getInstance().getUser().getMerchantId() != imMessage.getHeader().getMerchantId()
                                && UserSession.getInstance().getUser().getUserId() != imMessage.getHeader().getUserId()) {
                            return;
                        }
                        // Overwrites the stored sequence id with this message's value, whether it
                        // is higher or lower than the one already saved.
                        SpUtils.getUserPrefs().putLong2("sp_max_seqid", imMessage.getSeqId());
                        des = JsonFormat.printToString(imMessage);
                        obj = Message.createTxtMessage(imMessage);
                        // A cmdType of 2 also posts ChangeHomeEvent(0L), in addition to normal
                        // delivery.
                        if (imMessage.getCmdType() == 2) {
                            RxBus.getInstance().post(new ChangeHomeEvent(0L));
                        }
                        what = 102;
                        break;
                    }
                    case 8009: //消息回执
                    {
                        // Send receipt; both this code and 8901 become a MessageResp delivered
                        // under what 103.
                        SendWxChatMessageResultOuterClass.SendWxChatMessageResult ack = SendWxChatMessageResultOuterClass.SendWxChatMessageResult.parseFrom((byte[])msg.getBody());
                        if (UserSession.getInstance().getUser().getMerchantId() != ack.getHeader().getMerchantId()
                                && UserSession.getInstance().getUser().getUserId() != ack.getHeader().getUserId()) {
                            return;
                        }
                        respMessage = MessageResp.createMsgResp(ack);
                        SpUtils.getUserPrefs().putLong2("sp_max_seqid", ack.getSeqId());
                        des = JsonFormat.printToString(ack);
                        what = 103;
                        obj = respMessage;
                        break;
                    }
                    case 8901: //消息回执 applolId
                    {
                        // Same handling as 8009, but the receipt is parsed from the ApolloId
                        // result type before MessageResp.createMsgResp.
                        SendWXChatMessageApolloIdResultOuterClass.SendWXChatMessageApolloIdResult ack = SendWXChatMessageApolloIdResultOuterClass.SendWXChatMessageApolloIdResult.parseFrom((byte[])msg.getBody());
                        if (UserSession.getInstance().getUser().getMerchantId() != ack.getHeader().getMerchantId()
                                && UserSession.getInstance().getUser().getUserId() != ack.getHeader().getUserId()) {
                            return;
                        }
                        SpUtils.getUserPrefs().putLong2("sp_max_seqid", ack.getSeqId());
                        respMessage = MessageResp.createMsgResp(ack);
                        des = JsonFormat.printToString(ack);
                        what = 103;
                        obj = respMessage;
                        break;
                    }
                    // group 亲友圈消息
                    case 8030:
                    case 8031:
                    {
                        // 8030 and 8031 share one parser; the only difference is the refresh flag
                        // set on each bean.
                        ReceiveMomentDataGroupOuterClass.ReceiveMomentDataGroup message = ReceiveMomentDataGroupOuterClass.ReceiveMomentDataGroup.parseFrom((byte[]) msg.getBody());
                        if (UserSession.getInstance().getUser().getMerchantId() != message.getHeader().getMerchantId()
                                && UserSession.getInstance().getUser().getUserId() != message.getHeader().getUserId()) {
                            return;
                        }
                        // Each entry becomes one FriendCircleBean in order; an empty data list
                        // delivers an empty list under what 104.
                        List<ReceiveMomentDataOuterClass.ReceiveMomentData> list = message.getDataList();
                        List<FriendCircleBean> data = new ArrayList<>();
                        for (ReceiveMomentDataOuterClass.ReceiveMomentData messa : list) {
                            FriendCircleBean bean = FriendCircleBean.parseFromProtobuf(messa);
                            // For example, code 8031 with three entries yields three beans, all
                            // with refresh true; code 8030 yields them with refresh false.
                            bean.setRefresh(msg.getCode() == 8031);
                            data.add(bean);
                        }
                        des = JsonFormat.printToString(message);
                        obj = data;
                        what = 104;
                        break;
                    }
                    // single moment update
                    case 8032:
                    {
                        // Uses the same group message type as 8030/8031 but reads only its first
                        // entry.
                        ReceiveMomentDataGroupOuterClass.ReceiveMomentDataGroup message = ReceiveMomentDataGroupOuterClass.ReceiveMomentDataGroup.parseFrom((byte[]) msg.getBody());
                        if (UserSession.getInstance().getUser().getMerchantId() != message.getHeader().getMerchantId()
                                && UserSession.getInstance().getUser().getUserId() != message.getHeader().getUserId()) {
                            return;
                        }
                        // An empty data list makes getData(0) throw, and the outer catch then
                        // drops the frame.
                        FriendCircleBean circle = FriendCircleBean.parseFromProtobuf(message.getData(0));
                        des = JsonFormat.printToString(message);
                        obj = circle;
                        what = 105;
                        break;
                    }
                    // 互动消息
                    case 8033:
                    {
                        // Interaction notices are parsed into a bean list and, under what 106,
                        // stored and followed by a pending count.
                        ReceiveMomentNewOuterClass.ReceiveMomentNew message = ReceiveMomentNewOuterClass.ReceiveMomentNew.parseFrom((byte[]) msg.getBody());
                        if (UserSession.getInstance().getUser().getMerchantId() != message.getHeader().getMerchantId()
                                && UserSession.getInstance().getUser().getUserId() != message.getHeader().getUserId()) {
                            return;
                        }
                        List<MomentsMessageBean> beans = MomentsMessageBean.parseFromProtobuf(message);
                        des = JsonFormat.printToString(message);
                        obj = beans;
                        what = 106;
                        break;
                    }
                    // Pass-through frames need no account check here and are applied directly;
                    // what stays -1, so delivery afterwards does nothing.
                    case 8900: {
                        PassThroughOuterClass.PassThrough message = PassThroughOuterClass.PassThrough.parseFrom((byte[]) msg.getBody());
                        des = JsonFormat.printToString(message);
                        LogUtils.log(MessageHandler.class.getName(), des);
                        handlePassThrough(message);
                        break;
                    }
                    //消息体数组
                    case 8907:{
                        // Batch of stored messages; each entry holds JSON that is merged into a
                        // builder of the type named by sourceCode.
                        OfflineMessage.AAOfflineMesssage offlineMessage = OfflineMessage.AAOfflineMesssage.parseFrom((byte[]) msg.getBody());
                        if (UserSession.getInstance().getUser().getMerchantId() != offlineMessage.getHeader().getMerchantId()
                                && UserSession.getInstance().getUser().getUserId() != offlineMessage.getHeader().getUserId()) {
                           return;
                        }
                        des = JsonFormat.printToString(offlineMessage);
                        // Only source codes 8007 and 8900 are unpacked; any other source code
                        // leaves the batch unused apart from logging.
                        switch (offlineMessage.getSourceCode()) {
                            case 8007: {
                                //消息
                                for (int i = 0; i < offlineMessage.getDataCount(); i ++) {
                                    // A new builder per entry keeps fields from one JSON entry out
                                    // of the next.
                                    ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage.Builder imMessage = ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage.newBuilder();
                                    // JSON fields are merged into the builder; a parse failure
                                    // throws, and the rest of the batch is skipped by the outer
                                    // catch.
                                    JsonFormat.merge(offlineMessage.getData(i), imMessage);
                                    SpUtils.getUserPrefs().putLong2("sp_max_seqid", imMessage.getSeqId());
                                    KeyValue kv2 = new KeyValue();
                                    kv2.setValue(Message.createTxtMessage(imMessage.build()));
                                    // Each replayed message is delivered at once with forward set
                                    // to true, instead of through the shared kv at the end.
                                    onDeliverMessages(102, kv2,true);
                                }
                                break;
                            }
                            case 8900: {
                                for (int i = 0; i < offlineMessage.getDataCount(); i ++) {
                                    // Each pass-through entry gets its own builder and is applied
                                    // through handlePassThrough, just as live 8900 frames are.
                                    PassThroughOuterClass.PassThrough.Builder message = PassThroughOuterClass.PassThrough.newBuilder();
                                    JsonFormat.merge(offlineMessage.getData(i), message);
                                    handlePassThrough(message.build());
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                // Done for every case that did not return early, including codes that left obj
                // null and what -1.
                kv.setKey(null);
                kv.setValue(obj);
                // Delivery happens after the switch, so state changes made inside a case, such as
                // stored sequence ids, are complete before it runs.
                onDeliverMessages(what, kv,forward);
                LogUtils.log(app.message.MessageHandler.class.getName(), "MessageObject what" +what);
                // des is set only by cases that decoded a protobuf, so frames such as 50, 51, 52
                // and 74 print no JSON.
                if (des!=null){
                    Logger.json(des);
                }
            }
        } catch (Exception e) {
            // Failures are printed only; the frame is not retried and the connection stays open.
            e.printStackTrace();
        }
    }

    /**
     * Applies one pass-through change by its code: 8902/8904 friends, 8903 group details and
     * members, 8905 group join or leave, 8906 store data, 8036 toast, 8907 new-friend flag, 8908
     * and 8910 full syncs. Other codes only store the sequence id.
     */
    public static void handlePassThrough(PassThroughOuterClass.PassThrough message) {
        // The sequence id is stored before the code is examined, so even unknown codes advance it.
        SpUtils.getUserPrefs().putLong2("sp_max_seqid", message.getSeqId());
        // friend changes
        if (message.getCode() == 8904
                || message.getCode() == 8902) {
            // Change types per friend: 1 adds, 2 updates and renames its chat conversation, 3
            // deletes conversation and messages. Other values are skipped for storage but stay in
            // friendList for the event.
            List<FriendBean> friendList = JsonUtils.parseList(message.getData(), FriendBean.class);
            // Holds 0, 1 or 2 for change types 1, 2 or 3, in friend order, for FriendEvent.
            List<Integer> types = new ArrayList<>();
            List<FriendBean> saveFriendBeanList = new ArrayList<>();
            List<FriendBean> delFriendList = new ArrayList<>();
            List<Conversation> conversationList = new ArrayList<>();
            for (FriendBean friendBean : friendList) {
                // For example, friends with change types 1, 3 and 2 give types [0, 2, 1].
                if (friendBean.getChangeType() == 1) {
                    saveFriendBeanList.add(friendBean);
                    types.add(0);
                } else if (friendBean.getChangeType() == 2) {
                    saveFriendBeanList.add(friendBean);
                    // Type 1 selects the friend's single-chat conversation, matching type 2 used
                    // for groups below.
                    Conversation conversation = AppDatabase.getInstance().conversationDao().getByTargetAndType(friendBean.getFriendsId(), 1);
                    if (conversation != null) {
                        // The conversation is rewritten only when its name or avatar differs from
                        // the friend's, so unchanged rows are not saved again.
                        if (!friendBean.getShowName().equals(conversation.getName())
                                || !friendBean.getHeadImgUrl().equals(conversation.getHeadImageUrl())) {
                            conversation.setHeadImageUrl(friendBean.getHeadImgUrl());
                            conversation.setName(friendBean.getShowName());
                            conversationList.add(conversation);
                        }
                    }
                    types.add(1);
                } else if (friendBean.getChangeType() == 3) {
                    // Deleted friends are saved with cStatus 1 rather than removed, after their
                    // conversation and messages are deleted.
                    friendBean.setCStatus(1);
                    delFriendList.add(friendBean);
                    AppDatabase.getInstance().conversationDao().deleteByFriendId(friendBean.getFriendsId(), friendBean.getPersonalId());
                    AppDatabase.getInstance().messageDao().deleteByFriendAndPersonal(friendBean.getFriendsId(), friendBean.getPersonalId());
                    types.add(2);
                }
            }
            // Inserts are skipped for empty lists, so a batch of deletions alone never calls
            // insertAll with nothing.
            if (!saveFriendBeanList.isEmpty()) {
                AppDatabase.getInstance().friendDao().insertAll(saveFriendBeanList);
            }
            if (!delFriendList.isEmpty()) {
                AppDatabase.getInstance().friendDao().insertAll(delFriendList);
            }
            // This event fires only when some conversation changed; the one after FriendEvent
            // fires every time.
            if (!conversationList.isEmpty()) {
                AppDatabase.getInstance().conversationDao().insertAll(conversationList);
                RxBus.getInstance().post(new ConversationEvent(2, null));
            }
            // Posted for every friend batch, even an empty one, with the full parsed list.
            RxBus.getInstance().post(new FriendEvent(types, friendList));
            RxBus.getInstance().post(new ConversationEvent(2, null));
        } else if (message.getCode() == 8903) {
            // group detail and member changes
            List<ChatRoomDetailBean> chatRoomDetailBeans = JsonUtils.parseList(message.getData(), ChatRoomDetailBean.class);
            // Despite its name this list gets every room in the batch, and all of them are stored
            // and announced as change 2.
            List<ChatRoomBean> delRoomList = new ArrayList<>();
            List<GroupMemberBean> roomMemberBeans = new ArrayList<>();
            List<Conversation> conversationList1 = new ArrayList<>();
            // Each detail is turned into a room and its conversation is checked for a new name or
            // avatar, the same way as for friends.
            for (ChatRoomDetailBean chatRoomDetailBean : chatRoomDetailBeans) {
                ChatRoomBean bean = chatRoomDetailBean.parseChatRoomBean();
                delRoomList.add(bean);
                // Type 2 selects the group conversation for this cluster id.
                Conversation conversation = AppDatabase.getInstance().conversationDao().getByTargetAndType(bean.getClusterId(), 2);
                if (conversation != null) {
                    if (!bean.getClusterName().equals(conversation.getName())
                            || !bean.getHeadImgUrl().equals(conversation.getHeadImageUrl())) {
                        conversation.setHeadImageUrl(bean.getHeadImgUrl());
                        conversation.setName(bean.getClusterName());
                        conversationList1.add(conversation);
                    }
                }
                // Built fresh per room, so each GroupMemberEvent carries only that room's members.
                List<Integer> roomType = new ArrayList<>();
                List<GroupMemberBean> memberList = new ArrayList<>();
                // Every member goes into the event lists, but only change types 1, 2 and 3 are
                // queued for storage.
                for (GroupMemberBean memberBean : chatRoomDetailBean.getMemberList()) {
                    roomType.add(memberBean.getChangeType());
                    memberList.add(memberBean);
                    if (memberBean.getChangeType() == 1) {
                        roomMemberBeans.add(memberBean);
                    } else if (memberBean.getChangeType() == 2) {
                        roomMemberBeans.add(memberBean);
                    } else if (memberBean.getChangeType() == 3) {
                        roomMemberBeans.add(memberBean);
                    }
                }
                // Rooms with no member changes post no GroupMemberEvent.
                if (!roomType.isEmpty()) {
                    RxBus.getInstance().post(new GroupMemberEvent(roomType, memberList));
                }
            }
            // All rooms are saved in one call, then one GroupChangeEvent(2) is posted per room.
            if (!delRoomList.isEmpty()) {
                AppDatabase.getInstance().chatRoomDao().insertRooms(delRoomList);
                for (ChatRoomBean chatRoomBean : delRoomList) {
                    RxBus.getInstance().post(new GroupChangeEvent(2, chatRoomBean));
                }
            }
            if (!conversationList1.isEmpty()) {
                AppDatabase.getInstance().conversationDao().insertAll(conversationList1);
                RxBus.getInstance().post(new ConversationEvent(2, null));
            }

            // Members from every room in the batch are saved together after the loop.
            if (!roomMemberBeans.isEmpty()) {
                AppDatabase.getInstance().groupMemberDao().insertMembers(roomMemberBeans);
            }
        } else if (message.getCode() == 8905) {
            // groups joined or left
            List<ChatRoomBean> delRoomList = JsonUtils.parseList(message.getData(), ChatRoomBean.class);
            // Change type 3 removes the room and its conversation and messages; type 1 inserts it;
            // other types are ignored.
            for (ChatRoomBean chatRoomBean : delRoomList) {
                if (chatRoomBean.getChangeType() == 3) {
                    // Returns the number of rows deleted, used below to decide whether to announce
                    // the removal.
                    int f = AppDatabase.getInstance().chatRoomDao().deleteRoom(chatRoomBean);
                    Conversation conversation = AppDatabase.getInstance().conversationDao().getByTargetAndType(chatRoomBean.getClusterId(), 2);
                    if (conversation != null) {
                        AppDatabase.getInstance().conversationDao().deleteConversation(conversation);
                        AppDatabase.getInstance().messageDao().deleteByClusterAndPersonal(chatRoomBean.getClusterId(), chatRoomBean.getPersonalId());
                    }
                    // A GroupChangeEvent(3) is posted only if a room row was actually deleted, so
                    // removing an unknown room stays silent.
                    if (f > 0) {
                        RxBus.getInstance().post(new GroupChangeEvent(3, chatRoomBean));
                    }
                } else if (chatRoomBean.getChangeType() == 1) {
                    // Joined rooms are stored and announced at once, one event per room.
                    AppDatabase.getInstance().chatRoomDao().insertRoom(chatRoomBean);
                    RxBus.getInstance().post(new GroupChangeEvent(1, chatRoomBean));
                }
            }
            // Posted after every 8905 batch so the conversation list reloads after any deletions.
            RxBus.getInstance().post(new ConversationEvent(2, null));
        } else if (message.getCode() == 8906) {
            // store info and store members
            LoginBean loginBean = JsonUtils.parseObject(message.getData(), LoginBean.class);
            // Store members are marked type 1 and tagged with the shop's id and name before being
            // saved.
            List<FriendBean> userList = new ArrayList<>();
            if (loginBean.getShopPersonalList() != null) {
                for (FriendBean friendBean : loginBean.getShopPersonalList()) {
                    friendBean.setType(1);
                    friendBean.setBindShopId(loginBean.getShopInfo().getShopId());
                    friendBean.setBindShopName(loginBean.getShopInfo().getShopName());
                    userList.add(friendBean);
                }
            }
            // Shop info is kept as JSON in default prefs; a null shop info removes the stored
            // entry.
            if (loginBean.getShopInfo() != null) {
                SpUtils.getDefaultPrefs().putString2("sp_store", JsonUtils.toJson(loginBean.getShopInfo()));
            } else {
                SpUtils.getDefaultPrefs().remove2("sp_store");
            }
            // Existing type-1 rows are deleted before the new list is inserted, so the store
            // member list is replaced as a whole.
            AppDatabase.getInstance().friendDao().deleteTypeOne();
            AppDatabase.getInstance().friendDao().insertAll(userList);
            // Online status is requested again after the store member list changes.
            ApplicationContextClient.getInstance().sendOnlineFriends();
            RxBus.getInstance().post(new StoreMemberEvent(userList));
        } else if (message.getCode() == 8036) {
            // The toast payload is posted as-is; display is left to RxBus subscribers.
            CommonToastBean bean = JsonUtils.parseObject(message.getData(), CommonToastBean.class);
            RxBus.getInstance().post(bean);
        } else if (message.getCode() == 8907) {
            // Sets the new-friend flag in default prefs and notifies listeners; this pass-through
            // code differs from the top-level 8907 batch frame.
            SpUtils.getDefaultPrefs().putBoolean2("sp_new_friend", true);
            RxBus.getInstance().post(new NewFriendEvent());
        } else if (message.getCode() == 8908) {
            // Codes 8908 and 8910 carry no data used here; they only trigger a full friend or
            // cluster sync.
            FriendSyncManager.Companion.getInstance().sync();
        } else if (message.getCode() == 8910) {
            ClusterSyncManager.Companion.getInstance().sync();
        }
    }

    /**
     * Acts on a "what" code from handleMessage or an offline replay; codes other than 102 to 107
     * do nothing. The value is cast to the type each code expects, so a mismatched payload throws.
     */
    public static void onDeliverMessages(int what, KeyValue keyValue, boolean forward) {
        // A null wrapper is ignored; a null value inside one is not checked before the casts
        // below.
        if (keyValue == null) {
            return;
        }
        switch (what) {
            // Chat messages go to the chat handler with the forward flag, which is true only for
            // offline replays.
            case 102:
                app.message.MessageHandler.handleMessage((Message) keyValue.getValue(), forward);
                break;
            case 103:
                MessageResp messageResp = (MessageResp) keyValue.getValue();
                // A receipt counts as sent only if it succeeds with a non-zero server id; a
                // failure needs a client message id to find the stored message. A success with
                // server id 0 is ignored.
                if (messageResp.isSuccess() && messageResp.getMsgSvrId() != 0) {
                    //成功
                    AppDatabase.getInstance().messageDao().observeByClientMsgId(messageResp.getClientMsgId()).subscribe(new MessageSentCallback(messageResp));
                } else if (!messageResp.isSuccess() && !TextUtils.isEmpty(messageResp.getClientMsgId())) {
                    //失败
                    AppDatabase.getInstance().messageDao().observeByClientMsgId(messageResp.getClientMsgId()).subscribe(new MessageResponseCallback(messageResp));
                }
                break;
            // The moment list is posted unchanged, keeping the refresh flags set in handleMessage.
            case 104:
                RxBus.getInstance().post(new MomentsListEvent((List<FriendCircleBean>) keyValue.getValue()));
                break;
            // A single updated moment is posted as the bean itself, not wrapped in an event.
            case 105:
                FriendCircleBean detail1 = (FriendCircleBean) keyValue.getValue();
                RxBus.getInstance().post(detail1);
                break;
            case 106:
                List<MomentsMessageBean> listUpdate = (List<MomentsMessageBean>) keyValue.getValue();
                // The insert runs on the io scheduler, then the pending count is read and passed
                // to MomentsMessageCallback, so the count covers the rows just inserted.
                Observable.fromCallable(() -> AppDatabase.getInstance().momentsMessageDao().insert(listUpdate))
                        .subscribeOn(Schedulers.io())
                        .flatMap(o -> AppDatabase.getInstance().momentsMessageDao().countPending())
                        .subscribe(new MomentsMessageCallback());
                break;
            // Logout with false, triggered only by code 74.
            case 107:
                UserSession.getInstance().logout(false);
                break;
        }
    }
}
