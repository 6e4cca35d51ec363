package c.a.b.a.apollo;

import app.util.LogUtils;
import app.util.SpUtils;
import app.util.UserSession;
import app.chat.sync.RemoteSendManager;
import app.core.im.client.protocol.Packet;

import com.googlecode.protobuf.format.JsonFormat;
import com.orhanobut.logger.Logger;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.RequestRedPackBean;
import com.brinetra.apollo.bean.RequestTransferBean;
import com.brinetra.apollo.bean.event.SendMessageEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.im.library.protoc.AuthorizationMsgOuterClass.AuthorizationMsg;
import com.brinetra.im.library.protoc.Header.ApolloAppMessageHeader;
import com.brinetra.im.library.protoc.ObserverWorkMobileOnlineStatus.ObserverWorkMobileOnlineStatusChange;
import com.brinetra.im.library.protoc.OpenLuckMoneyMessage.OpenLuckMoney;
import com.brinetra.im.library.protoc.ReceiveTransMoneyMessage.ReceiveTransMoney;
import com.brinetra.im.library.protoc.SendWXChatMessageOuterClass.SendWXChatMessage;

import io.netty.channel.ChannelHandlerContext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Process-wide holder of the Netty channel context used to write packets to the server.
 */
public class ApplicationContextClient {
    /**
     * Static and never reset here, so once close has run it stays true.
     */
    public static boolean closed = false;
    public ChannelHandlerContext ctx;

    public static ApplicationContextClient instance;

    public ApplicationContextClient() {
        LogUtils.log(ApplicationContextClient.class.getName(), "new ApplicationContextClient()");
    }


    public static ApplicationContextClient getInstance() {
        if (instance == null) {
            synchronized (ApplicationContextClient.class) {
                if (instance == null) {
                    instance = new ApplicationContextClient();
                }
            }
        }
        return instance;
    }


    public void setCtx(ChannelHandlerContext ctx) {
        LogUtils.log(ApplicationContextClient.class.getName(), "ctx:" + ctx);
        this.ctx = ctx;
    }

    /**
     * Every request header carries the merchant and user of the current session; this fails if no
     * user is logged in.
     */
    public ApolloAppMessageHeader buildHeader() {
        ApolloAppMessageHeader.Builder b = ApolloAppMessageHeader.newBuilder();
        b.setMerchantId(UserSession.getInstance().getUser().getMerchantId());
        b.setUserId(UserSession.getInstance().getUser().getUserId());
        return b.build();
    }

    /**
     * Heartbeat with no body; skipped when no channel is set.
     */
    public void sendHeartbeat() {
        if (ctx != null) {
            Packet msg = new Packet((short) 4, 1, null);
            LogUtils.log(ApplicationContextClient.class.getName(), "Me:" + msg.describe());
            ctx.writeAndFlush(msg);
        }
    }

    /**
     * Sends the personal ids whose work mobile online status should be observed
     */
    public void sendOnlineFriends() {
        ObserverWorkMobileOnlineStatusChange.Builder builder = ObserverWorkMobileOnlineStatusChange.newBuilder();
        builder.setHeader(buildHeader());
        // filter duplicates
        Set<Integer> personal = new HashSet<>();
        List<FriendBean> friends = AppDatabase.getInstance().getFriendDao().getAllFriends();
        for (FriendBean friend : friends) {
            // The long personal id is narrowed to int; values beyond int range would wrap.
            personal.add((int) friend.getPersonalId());
        }
        builder.addAllPersonalIds(personal);
        LogUtils.log(ApplicationContextClient.class.getName(), "reg:" + JsonFormat.printToString(builder.build()));
        // The packet is built even without a channel and is then dropped, not queued.
        Packet msg = new Packet(8091, builder.build());
        if (ctx != null) {
            ctx.writeAndFlush(msg);
        }
    }

    public void sendRegistration() {
        AuthorizationMsg.Builder builder = AuthorizationMsg.newBuilder();
        builder.setTenantId(UserSession.getInstance().getUser().getMerchantId());
        builder.setUserId((int) UserSession.getInstance().getUser().getUserId());
        // Sends the stored login time; if it was never saved the prefs default applies.
        builder.setTime(SpUtils.getDefaultPrefs().getLong("app_login_time"));
        Packet msg = new Packet((short) 4, 2, builder.build());
        LogUtils.log(ApplicationContextClient.class.getName(), "sendRegistrationMessage:" + JsonFormat.printToString(builder.build()));
        if (ctx != null) {
            ctx.writeAndFlush(msg);
        }
    }

    /**
     * Builds the packet for a chat message and registers it as pending
     * @param event message to be sent
     * @return the built packet
     */
    public Packet sendMessage(SendMessageEvent event) {
        Message msg = (Message) event.getMessage();
        SendWXChatMessage.Builder builder = SendWXChatMessage.newBuilder();
        builder.setHeader(buildHeader());
        builder.setCmdTypeCode(2);
        builder.setPersonalId((int) msg.getPersonalId());
        builder.setChatId(msg.getChatId());
        builder.setFromWechatId(msg.getFromWechatId());
        builder.setClusterId(msg.getClusterId());
        // Protobuf setters reject null, so optional ids are sent as empty strings.
        builder.setWxChatRoomId(emptyIfNull(msg.getWxChatRoomId()));
        builder.setFriendId((int) msg.getFriendId());
        builder.setToWechatId(emptyIfNull(msg.getToWechatId()));
        builder.setContent(msg.getContent());
        builder.setMsgType(msg.getMsgType());
        // The server id is not known until the reply arrives, so "0" is sent.
        builder.setMsgSvrId("0");
        builder.setSendStatus(msg.getSendStatus());
        builder.setCreateTimeStamp(msg.getCreateTimeStamp());
        builder.setIsSend(1);
        builder.setDuration(msg.getDuration());
        builder.setClientMsgId(msg.getClientMsgId());
        Packet packet = new Packet(7004, builder.build());
        Logger.json(JsonFormat.printToString(builder.build()));
        RemoteSendManager.getInstance().addPending(msg.getClientMsgId(), packet, event);
        return packet;
    }



    public void sendRedPack(RequestRedPackBean msg) {
        OpenLuckMoney.Builder builder = OpenLuckMoney.newBuilder();
        builder.setHeader(buildHeader());
        builder.setLocMsgId(0);
        builder.setNativeUrl(msg.getNativeUrl());
        builder.setPayMsgId(msg.getPayMsgId());
        builder.setPersonalId(msg.getPersonalId());
        builder.setSendWechatId(msg.getSendWechatId());
        builder.setClusterId(msg.getClusterId());
        builder.setWxChatRoomId(emptyIfNull(msg.getWxChatRoomId()));
        builder.setFromWechatId(msg.getFromWechatId());
        builder.setToWechatId(msg.getToWechatId());
        builder.setFriendId(msg.getFriendId());
        send(new Packet(7091, builder.build()));
    }

    public void sendTransfer(RequestTransferBean msg) {
        ReceiveTransMoney.Builder builder = ReceiveTransMoney.newBuilder();
        builder.setHeader(buildHeader());
        builder.setLocMsgId(0);
        builder.setPersonalId(msg.getPersonalId());
        builder.setFromWechatId(msg.getFromWechatId());
        builder.setTranscationId(msg.getTranscationId());
        builder.setTransferId(msg.getTransferId());
        builder.setInvalidTime(msg.getInvalidTime());
        builder.setClusterId(msg.getClusterId());
        builder.setWxChatRoomId(emptyIfNull(msg.getWxChatRoomId()));
        builder.setToWechatId(msg.getToWechatId());
        builder.setFriendId(msg.getFriendId());
        send(new Packet(7092, builder.build()));
    }

    /**
     * Unlike the other senders this has no null check and throws if the channel is not set.
     */
    public void send(Packet packet){
        LogUtils.log(ApplicationContextClient.class.getName(), "Me:" + packet.describe());
        this.ctx.writeAndFlush(packet);
    }


    /**
     * Close errors are ignored; the context is cleared so later sends that check it become no-ops.
     */
    public void close() {
        closed = true;
        if (ctx != null) {
            try {
                ctx.close();
            } catch (Exception ignore) {
            }
            this.ctx = null;
        }
    }


    public static String emptyIfNull(String string) {
        return string == null ? "" : string;
    }
}
