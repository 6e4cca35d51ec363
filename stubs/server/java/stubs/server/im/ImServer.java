package stubs.server.im;

import app.core.im.client.protocol.Packet;
import app.net.connection.FrameCodec;
import app.net.connection.SocketMessage;

import com.brinetra.im.library.protoc.AuthorizationMsgOuterClass.AuthorizationMsg;
import com.brinetra.im.library.protoc.Header.ApolloAppMessageHeader;
import com.brinetra.im.library.protoc.ObserverWorkMobileOnlineStatus.ObserverWorkMobileOnlineStatusChange;
import com.brinetra.im.library.protoc.OfflineMessage.AAOfflineMesssage;
import com.brinetra.im.library.protoc.OpenLuckMoneyMessage.OpenLuckMoney;
import com.brinetra.im.library.protoc.PassThroughOuterClass.PassThrough;
import com.brinetra.im.library.protoc.ReceiveTransMoneyMessage.ReceiveTransMoney;
import com.brinetra.im.library.protoc.ReceiveWXChatMessageOuterClass.ReceiveWXChatMessage;
import com.brinetra.im.library.protoc.SendWXChatMessageOuterClass.SendWXChatMessage;
import com.brinetra.im.library.protoc.SendWxChatMessageResultOuterClass.SendWxChatMessageResult;
import com.brinetra.im.library.protoc.WorkMobileOnlineStatusChangeOuterClass.WorkMobileOnlineStatusChange;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.googlecode.protobuf.format.JsonFormat;

import stubs.server.ApiServer;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.AttributeKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the IM server (the real one drives remote phones): speaks the app's framing
 * (FrameCodec) and protobuf messages on 127.0.0.1. It asks a new connection for authorisation (50),
 * accepts it (52; an older connection of the same user gets 74), answers heartbeats (51), acks
 * sent chat messages (8009, with a new server id, or failed with a reason for a chat marked
 * rejected), answers online-status requests (7093 per work phone), answers red packet (7091) and
 * transfer (7092) requests from the packets and transfers it delivered (8007: the amount once, then
 * already taken; an unknown one gets the server's message, 8036; a red packet is only delivered
 * with its amount), and delivers chat messages to a
 * user (8007) or keeps them as the user's offline messages while the user is not connected, sends a
 * connected user the server's notices (8900, e.g. a new friend request); attached
 * to the API stand-in it is the IM entry of GetServiceEntry and serves the offline message pull and
 * the moments requests (see Moments), tells the user of a deleted group (8900 pass-through 8905), a
 * created group (8910), a group joined by invite (8905) and an accepted friend request (8908), does
 * the phone's part of GetVideo (a voice or video delivered without a url is uploaded and comes again
 * with it) and answers a group's QR code with none while its work phone is offline.
 */
public class ImServer {
    static final AttributeKey<String> USER = AttributeKey.valueOf("im.user");

    /** An offline item in the form the offline sync reads: frame code, JSON of the message, seq id. */
    public static class OfflineItem {
        public final int code;
        public final String content;
        public final long seqId;

        OfflineItem(int code, String content, long seqId) {
            this.code = code;
            this.content = content;
            this.seqId = seqId;
        }
    }

    final Map<String, Channel> online = new ConcurrentHashMap<>();
    final Map<String, List<OfflineItem>> offline = new ConcurrentHashMap<>();
    final Map<Long, Integer> phoneStatus = new ConcurrentHashMap<>();
    final Map<Long, String> rejectedChats = new ConcurrentHashMap<>();
    final List<SendWXChatMessage> sent = new CopyOnWriteArrayList<>();
    /** Chats delivered, by server id; and the media their phone keeps for those delivered without a url. */
    final Map<String, ReceiveWXChatMessage> delivered = new ConcurrentHashMap<>();
    final Map<String, byte[]> phoneMedia = new ConcurrentHashMap<>();
    /** Red packets (by paymsgid) and transfers (by transferid) delivered: their content, and those taken. */
    final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    final Set<String> taken = ConcurrentHashMap.newKeySet();
    final AtomicLong seq = new AtomicLong(100);
    final AtomicLong serverIds = new AtomicLong(5_000_000);
    public volatile int heartbeats;
    /** The moments (朋友圈) requests and their 8030/8031/8032 replies, once attached to the API. */
    public Moments moments;
    static final int OFFLINE_PAGE = 20;

    EventLoopGroup group;
    Channel serverChannel;

    /** Listens on 127.0.0.1 at the given port (0 picks a free one). */
    public ImServer start(int port) throws InterruptedException {
        group = new NioEventLoopGroup(1);
        serverChannel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        FrameCodec.install(ch.pipeline());
                        ch.pipeline().addLast(new Handler());
                    }
                })
                .bind("127.0.0.1", port).sync().channel();
        return this;
    }

    public int getPort() {
        return ((java.net.InetSocketAddress) serverChannel.localAddress()).getPort();
    }

    public void stop() {
        if (serverChannel != null) {
            serverChannel.close().syncUninterruptibly();
        }
        if (group != null) {
            group.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
        }
    }

    static String key(int merchantId, long userId) {
        return merchantId + ":" + userId;
    }

    static ApolloAppMessageHeader header(String user) {
        String[] parts = user.split(":");
        return ApolloAppMessageHeader.newBuilder().setMerchantId(Integer.parseInt(parts[0]))
                .setUserId(Long.parseLong(parts[1])).build();
    }

    public boolean isOnline(int merchantId, long userId) {
        return online.containsKey(key(merchantId, userId));
    }

    /** Sets a work phone's online status (1 online, 2 offline) reported on 8091; unknown phones are online. */
    public void setPhoneStatus(long personalId, int status) {
        phoneStatus.put(personalId, status);
    }

    /** Sends to this friend or group (its id) fail with the given reason from now on. */
    public void rejectChat(long friendOrClusterId, String reason) {
        rejectedChats.put(friendOrClusterId, reason);
    }

    /** Sends to this friend or group go through again. */
    public void acceptChat(long friendOrClusterId) {
        rejectedChats.remove(friendOrClusterId);
    }

    /** Chat messages the app has sent, in order. */
    public List<SendWXChatMessage> getSentMessages() {
        return new ArrayList<>(sent);
    }

    /**
     * Delivers a chat message to the user: its header, sequence id and a new server id are set
     * here. Sent at once (8007) while the user is connected, else kept as an offline item. The
     * server keeps it, and a red packet's or transfer's content to answer their requests from: a
     * red packet (436207665) names its "paymsgid" and gives its "amount" (a whole number, the one
     * opening it answers) in the content, and one without an amount is refused here
     * (IllegalArgumentException) before it is sent; a transfer (419430449) names its "transferid".
     */
    public ReceiveWXChatMessage deliverChat(int merchantId, long userId, ReceiveWXChatMessage.Builder message) {
        JsonObject content = null;
        if (message.getMsgType() == 436207665 || message.getMsgType() == 419430449) {
            content = JsonParser.parseString(message.getContent()).getAsJsonObject();
            if (message.getMsgType() == 436207665 && !content.has("amount")) {
                throw new IllegalArgumentException("a red packet is delivered with its amount: " + message.getContent());
            }
        }
        ReceiveWXChatMessage built = send(key(merchantId, userId), message.setMsgSvrId(String.valueOf(serverIds.incrementAndGet())));
        delivered.put(built.getMsgSvrId(), built);
        if (content != null) {
            payments.put(content.get(built.getMsgType() == 436207665 ? "paymsgid" : "transferid").getAsString(), content);
        }
        return built;
    }

    /**
     * Delivers a voice or video chat without a url whose media stays on the phone until the app
     * asks for it (GetVideo): then the media goes to the object store and the chat comes again with its url.
     */
    public ReceiveWXChatMessage deliverChat(int merchantId, long userId, ReceiveWXChatMessage.Builder message, byte[] media) {
        ReceiveWXChatMessage built = deliverChat(merchantId, userId, message);
        phoneMedia.put(built.getMsgSvrId(), media);
        return built;
    }

    /** Sends a chat (8007) with the user's header and a new sequence id, or keeps it offline. */
    ReceiveWXChatMessage send(String user, ReceiveWXChatMessage.Builder message) {
        ReceiveWXChatMessage built = message.setHeader(header(user)).setSeqId(seq.incrementAndGet()).build();
        Channel channel = online.get(user);
        if (channel != null) {
            channel.writeAndFlush(new Packet(8007, built));
        } else {
            offline.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>())
                    .add(new OfflineItem(8007, JsonFormat.printToString(built), built.getSeqId()));
        }
        return built;
    }

    /** Sends a connected user a server notice (8900): its own code and JSON data; false when not connected. */
    public boolean passThrough(int merchantId, long userId, int code, String data) {
        return passThrough(key(merchantId, userId), code, data);
    }

    boolean passThrough(String user, int code, String data) {
        Channel channel = online.get(user);
        if (channel == null) {
            return false;
        }
        channel.writeAndFlush(new Packet(8900, PassThrough.newBuilder().setHeader(header(user)).setCode(code)
                .setData(data).setSeqId(seq.incrementAndGet()).build()));
        return true;
    }

    /** The user's offline items with a sequence id above startId, as the offline pull serves them. */
    public List<OfflineItem> offlineItems(int merchantId, long userId, long startId) {
        List<OfflineItem> items = new ArrayList<>();
        for (OfflineItem item : offline.getOrDefault(key(merchantId, userId), Collections.emptyList())) {
            if (item.seqId > startId) {
                items.add(item);
            }
        }
        return items;
    }

    /** Forgets the user's offline items once the app has confirmed them. */
    public void releaseOffline(int merchantId, long userId) {
        offline.remove(key(merchantId, userId));
    }

    /**
     * Makes the API stand-in's GetServiceEntry point at this server and answers the offline pull
     * (items above startId, a page at a time, each with its user's ids) and its release.
     */
    public void attachTo(ApiServer api) {
        api.setServiceEntry("127.0.0.1", getPort());
        moments = Moments.install(this, api);
        api.route("Message/api/Offline/PullOfflineMsg", c -> {
            int merchantId = (int) c.longParam("merchantId");
            long userId = c.longParam("userId");
            long startId = c.longParam("startId", 0);
            JsonArray data = new JsonArray();
            for (OfflineItem item : offlineItems(merchantId, userId, startId)) {
                if (data.size() == OFFLINE_PAGE) {
                    break;
                }
                JsonObject row = new JsonObject();
                row.addProperty("Code", item.code);
                row.addProperty("Content", item.content);
                row.addProperty("SeqId", item.seqId);
                row.addProperty("MerchantId", merchantId);
                row.addProperty("UserId", userId);
                data.add(row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("StartId", startId);
            result.addProperty("EndId", seq.get());
            result.addProperty("RequestId", c.longParam("requestId", 0));
            result.add("Data", data);
            return result;
        });
        // Deleting a group makes its work phone leave it; the user then hears of it (8905, change type 3).
        ApiServer.Handler delete = api.routeOf("Contacts/Api/Chatroom/DelChatroom");
        api.route("Contacts/Api/Chatroom/DelChatroom", c -> {
            List<JsonObject> rooms = api.where("chatrooms", "wxChatroomId", c.param("wxChatroomId"));
            Object removed = delete.handle(c);
            for (JsonObject room : rooms) {
                JsonObject left = room.deepCopy();
                left.remove("members");
                left.addProperty("changeType", 3);
                JsonArray data = new JsonArray();
                data.add(left);
                passThrough((int) c.longParam("merchantId"), c.userId(), 8905, data.toString());
            }
            return removed;
        });
        // A group made or a request accepted changes the work phone's contacts; the user hears of it
        // (8910 groups, 8908 friends, with the rows added) and fetches them again.
        noticeAfter(api, "Contacts/Api/Chatroom/CreateCluster", 8910, "chatrooms");
        noticeAfter(api, "Contacts/Api/Customer/AgreeFriendApply", 8908, "friends");
        // A group joined through an invite is told as a joined group (8905, change type 1).
        noticeAfter(api, "Contacts/Api/Chatroom/ConfirmAddChatroomByInvite", 8905, "chatrooms");
        // The phone uploads the media of a chat it delivered without a url, which then comes again with it.
        api.route("sys/api/system/GetVideo", c -> {
            byte[] media = phoneMedia.get(c.param("wxMsgId"));
            ReceiveWXChatMessage chat = delivered.get(c.param("wxMsgId"));
            if (media == null) {
                throw new ApiServer.Failure(404, "消息不存在");
            }
            String path = "/media/" + chat.getMsgSvrId() + (chat.getMsgType() == 34 ? ".mp3" : ".mp4");
            api.objects.put(path, media);
            JsonObject content = JsonParser.parseString(chat.getContent()).getAsJsonObject();
            content.addProperty("url", api.objects.getEndPoint() + path);
            content.addProperty("attachtype", c.longParam("attachType"));
            send(key(chat.getHeader().getMerchantId(), chat.getHeader().getUserId()), chat.toBuilder().setContent(content.toString()));
            return true;
        });
        // The work phone makes the group's QR code; while it is offline the answer carries none.
        ApiServer.Handler qrCode = api.routeOf("Contacts/Api/Chatroom/GetChatroomQrCode");
        api.route("Contacts/Api/Chatroom/GetChatroomQrCode", c -> {
            JsonObject room = api.find("chatrooms", "clusterId", c.longParam("clusterId"));
            return phoneStatus.getOrDefault(room.get("personalId").getAsLong(), 1) == 2 ? null : qrCode.handle(c);
        });
        api.route("Message/api/Offline/Release", c -> {
            releaseOffline((int) c.longParam("merchantId"), c.longParam("userId"));
            return true;
        });
    }

    /** Runs the API route, then sends its user the notice (8900) with the rows it added to the table. */
    void noticeAfter(ApiServer api, String path, int code, String table) {
        ApiServer.Handler handler = api.routeOf(path);
        api.route(path, c -> {
            int before = api.table(table).size();
            Object result = handler.handle(c);
            JsonArray added = new JsonArray();
            for (int i = before; i < api.table(table).size(); i++) {
                JsonObject row = api.table(table).get(i).getAsJsonObject().deepCopy();
                row.addProperty("changeType", 1);
                added.add(row);
            }
            passThrough(c.user.get("merchantId").getAsInt(), c.userId(), code, added.toString());
            return result;
        });
    }

    /** Pushes the user's offline chat messages over the socket as one batch (8907). */
    public boolean pushOffline(int merchantId, long userId) {
        String user = key(merchantId, userId);
        Channel channel = online.get(user);
        if (channel == null) {
            return false;
        }
        AAOfflineMesssage.Builder batch = AAOfflineMesssage.newBuilder().setHeader(header(user)).setSourceCode(8007);
        for (OfflineItem item : offlineItems(merchantId, userId, 0)) {
            batch.addData(item.content);
        }
        channel.writeAndFlush(new Packet(8907, batch.build()));
        releaseOffline(merchantId, userId);
        return true;
    }

    class Handler extends SimpleChannelInboundHandler<SocketMessage> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            ctx.writeAndFlush(new Packet(Packet.TYPE_CONTROL, 50, null));
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            String user = ctx.channel().attr(USER).get();
            if (user != null) {
                online.remove(user, ctx.channel());
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, SocketMessage msg) throws Exception {
            String user = ctx.channel().attr(USER).get();
            if (msg.getCode() == 2) {
                authorise(ctx, AuthorizationMsg.parseFrom((byte[]) msg.getBody()));
            } else if (msg.getCode() == 1) {
                heartbeats++;
                ctx.writeAndFlush(new Packet(Packet.TYPE_CONTROL, 51, null));
            } else if (user == null) {
                // nothing but authorisation and heartbeats before authorisation
                ctx.writeAndFlush(new Packet(Packet.TYPE_CONTROL, 50, null));
            } else if (msg.getCode() == 7004) {
                ack(ctx, user, SendWXChatMessage.parseFrom((byte[]) msg.getBody()));
            } else if (msg.getCode() == 8091) {
                for (int personalId : ObserverWorkMobileOnlineStatusChange.parseFrom((byte[]) msg.getBody()).getPersonalIdsList()) {
                    ctx.writeAndFlush(new Packet(7093, WorkMobileOnlineStatusChange.newBuilder().setHeader(header(user))
                            .setPersonalId(personalId).setOnlineStatus(phoneStatus.getOrDefault((long) personalId, 1)).build()));
                }
            } else if (msg.getCode() == 7091) {
                openLuckMoney(ctx, user, OpenLuckMoney.parseFrom((byte[]) msg.getBody()));
            } else if (msg.getCode() == 7092) {
                receiveTransfer(ctx, user, ReceiveTransMoney.parseFrom((byte[]) msg.getBody()));
            }
        }

        void authorise(ChannelHandlerContext ctx, AuthorizationMsg auth) {
            if (auth.getTenantId() == 0 || auth.getUserId() == 0) {
                ctx.close();
                return;
            }
            String user = key(auth.getTenantId(), auth.getUserId());
            ctx.channel().attr(USER).set(user);
            Channel old = online.put(user, ctx.channel());
            if (old != null && old != ctx.channel()) {
                old.writeAndFlush(new Packet(Packet.TYPE_CONTROL, 74, null));
            }
            ctx.writeAndFlush(new Packet(Packet.TYPE_CONTROL, 52, null));
        }

        void ack(ChannelHandlerContext ctx, String user, SendWXChatMessage chat) {
            sent.add(chat);
            long target = chat.getClusterId() != 0 ? chat.getClusterId() : chat.getFriendId();
            String reason = rejectedChats.get(target);
            SendWxChatMessageResult.Builder result = SendWxChatMessageResult.newBuilder().setHeader(header(user))
                    .setSeqId(seq.incrementAndGet()).setClientMsgId(chat.getClientMsgId())
                    .setFromWechatId(chat.getFromWechatId()).setToWechatId(chat.getToWechatId())
                    .setIsSuccess(reason == null);
            if (reason == null) {
                long id = serverIds.incrementAndGet();
                result.setMsgSvrId(id).setMsgId(id).setLocalMsgId(id).setWechatTime(System.currentTimeMillis() / 1000);
            } else {
                result.setExtra(reason);
            }
            ctx.writeAndFlush(new Packet(8009, result.build()));
        }

        /** The delivered packet's amount the first time, then already taken; an unknown one is refused (8036). */
        void openLuckMoney(ChannelHandlerContext ctx, String user, OpenLuckMoney open) {
            JsonObject packet = payments.get(open.getPayMsgId());
            if (packet == null) {
                refuse(user, open.getFriendId(), open.getClusterId(), "PayMsgId", open.getPayMsgId(), "红包不存在");
                return;
            }
            boolean first = taken.add(open.getPayMsgId());
            JsonObject answer = new JsonObject();
            answer.addProperty("sendId", open.getPayMsgId());
            answer.addProperty("amount", first ? packet.get("amount").getAsInt() : 0);
            answer.addProperty("db_trans_status", 1);
            answer.addProperty("isAlreadyReceive", first ? 0 : 1);
            answer.addProperty("statusMess", first ? "领取成功" : "已领取");
            ctx.writeAndFlush(new Packet(8007, result(user, open.getPersonalId(), open.getFriendId(), open.getClusterId(),
                    open.getWxChatRoomId(), 10000, answer.toString())));
        }

        /** The receipt of the delivered transfer (its amount) the first time, then already taken; an unknown one is refused. */
        void receiveTransfer(ChannelHandlerContext ctx, String user, ReceiveTransMoney transfer) {
            JsonObject sent = payments.get(transfer.getTransferId());
            if (sent == null) {
                refuse(user, transfer.getFriendId(), transfer.getClusterId(), "TransferId", transfer.getTransferId(), "转账不存在");
                return;
            }
            boolean first = taken.add(transfer.getTransferId());
            JsonObject answer = new JsonObject();
            answer.addProperty("transferid", transfer.getTransferId());
            answer.addProperty("transcationid", transfer.getTranscationId());
            answer.addProperty("paysubtype", 3);
            answer.add("feedesc", sent.get("feedesc"));
            answer.addProperty("isAlreadyReceive", 1);
            answer.addProperty("des", first ? "已收款" : "已被领取");
            answer.addProperty("invalidtime", "0");
            ctx.writeAndFlush(new Packet(8007, result(user, transfer.getPersonalId(), transfer.getFriendId(),
                    transfer.getClusterId(), transfer.getWxChatRoomId(), 419430449, answer.toString())));
        }

        /** The server's message for the chat (8900 pass-through 8036), naming the packet or transfer. */
        void refuse(String user, int friendId, int clusterId, String idField, String id, String message) {
            JsonObject notice = new JsonObject();
            notice.addProperty("ErrorMsg", message);
            notice.addProperty("UserId", header(user).getUserId());
            notice.addProperty("FriendsId", friendId);
            notice.addProperty("ClusterId", clusterId);
            notice.addProperty(idField, id);
            passThrough(user, 8036, notice.toString());
        }

        ReceiveWXChatMessage result(String user, int personalId, int friendId, int clusterId, String room, int type, String content) {
            return ReceiveWXChatMessage.newBuilder().setHeader(header(user)).setSeqId(seq.incrementAndGet())
                    .setPersonalId(personalId).setFriendId(friendId).setClusterId(clusterId).setWxChatRoomId(room)
                    .setMsgType(type).setContent(content).setSendStatus(4).setIsSend(0).setLocMsgId("0")
                    .setCreateTimeStamp(System.currentTimeMillis())
                    .setMsgSvrId(String.valueOf(serverIds.incrementAndGet())).build();
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            if (!(cause instanceof InvalidProtocolBufferException)) {
                ctx.close();
            }
        }
    }

    /** Runs the stand-in alone: {@code ImServer [port]} (default 7107). */
    public static void main(String[] args) throws Exception {
        ImServer server = new ImServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 7107);
        System.out.println("IM stand-in on 127.0.0.1:" + server.getPort());
        server.serverChannel.closeFuture().sync();
    }
}
