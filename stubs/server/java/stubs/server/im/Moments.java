package stubs.server.im;

import app.core.im.client.protocol.Packet;

import com.brinetra.im.library.protoc.ReceiveMomentCommentItemOuterClass.ReceiveMomentCommentItem;
import com.brinetra.im.library.protoc.ReceiveMomentDataGroupOuterClass.ReceiveMomentDataGroup;
import com.brinetra.im.library.protoc.ReceiveMomentDataOuterClass.ReceiveMomentData;
import com.brinetra.im.library.protoc.ReceiveMomentImageItemOuterClass.ReceiveMomentImageItem;
import com.brinetra.im.library.protoc.ReceiveMomentLikeItemOuterClass.ReceiveMomentLikeItem;
import com.brinetra.im.library.protoc.ReceiveMomentLinkItemOuterClass.ReceiveMomentLinkItem;
import com.brinetra.im.library.protoc.ReceiveMomentNewItemOuterClass.ReceiveMomentNewItem;
import com.brinetra.im.library.protoc.ReceiveMomentNewOuterClass.ReceiveMomentNew;
import com.brinetra.im.library.protoc.ReceiveMomentVideoItemOuterClass.ReceiveMomentVideoItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.channel.Channel;

import stubs.server.ApiServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phones' moments (朋友圈), part of the IM stand-in: keeps the moments of each
 * work phone's timeline (from stubs/server/data/moments.json) and answers the moments requests of
 * the API: GetMomentInfoByCmd pushes the asked page over the socket (8031 first page, 8030 the page
 * after an outId cursor, 8032 one moment when a moment id is asked), MomentComment adds a like
 * (type 1), a comment (2) or a reply (3, to the comment its ids name) by the work phone,
 * SendFriendsCircle adds the work phone's new moment of the kind sent, with its images, video or
 * link, which come back in the moment's Images, Videos or Links. A customer's like or comment on a moment ({@link #interact})
 * is kept and pushed to the user as a new interaction (8033).
 */
public final class Moments {
    public static final Path DEFAULT_DATA = Paths.get("stubs/server/data/moments.json");
    static final int PAGE = 5;

    final ImServer im;
    final ApiServer api;
    /** Moments, newest last, as JSON rows in the form of the data file. */
    final JsonArray moments;
    /** What SendFriendsCircle received, one row per post. */
    public final List<JsonObject> posts = new ArrayList<>();

    Moments(ImServer im, ApiServer api, JsonArray moments) {
        this.im = im;
        this.api = api;
        this.moments = moments;
    }

    static Moments install(ImServer im, ApiServer api) {
        JsonArray data;
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(DEFAULT_DATA), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            data = new JsonArray();
        }
        Moments m = new Moments(im, api, data);
        api.route("Contacts/Api/FriendsCircle/GetMomentInfoByCmd", c -> {
            m.push((int) c.longParam("merchantId"), c.userId(), c.longParam("personalId"),
                    c.longParam("momentId", 0), (int) c.longParam("getType", 3));
            return true;
        });
        api.route("Contacts/Api/FriendsCircle/MomentComment", c -> m.comment(c));
        api.route("Contacts/Api/FriendsCircle/SendFriendsCircle", c -> m.post(c));
        return m;
    }

    /** The work phone's row (personalId) of the API data. */
    JsonObject phone(long personalId) {
        for (JsonObject row : api.where("friends", "personalId", personalId)) {
            if (row.get("type").getAsInt() == 2) {
                return row;
            }
        }
        throw new ApiServer.Failure(404, "托管账号不存在");
    }

    synchronized JsonObject find(long momentId) {
        for (JsonElement e : moments) {
            if (e.getAsJsonObject().get("momentId").getAsLong() == momentId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Sends the asked moments to the user: type 3 is the phone's whole timeline, type 1 the phone's
     * own moments; momentId 0 asks the first page, the id of a moment asks that moment, any other
     * value is the outId after which the next page starts.
     */
    synchronized void push(int merchantId, long userId, long personalId, long momentId, int type) {
        Channel channel = im.online.get(ImServer.key(merchantId, userId));
        if (channel == null) {
            return;
        }
        ReceiveMomentDataGroup.Builder group = ReceiveMomentDataGroup.newBuilder()
                .setHeader(ImServer.header(ImServer.key(merchantId, userId)));
        JsonObject single = momentId == 0 ? null : find(momentId);
        if (single != null) {
            channel.writeAndFlush(new Packet(8032, group.addData(proto(single, type)).build()));
            return;
        }
        String ownWechatId = phone(personalId).get("wechatId").getAsString();
        for (int i = moments.size() - 1; i >= 0 && group.getDataCount() < PAGE; i--) {
            JsonObject row = moments.get(i).getAsJsonObject();
            if (row.get("personalId").getAsLong() != personalId
                    || (type == 1 && !ownWechatId.equals(row.get("wechatId").getAsString()))
                    || (momentId != 0 && Long.parseLong(row.get("outId").getAsString()) >= momentId)) {
                continue;
            }
            group.addData(proto(row, type));
        }
        channel.writeAndFlush(new Packet(momentId == 0 ? 8031 : 8030, group.build()));
    }

    static ReceiveMomentData proto(JsonObject row, int place) {
        ReceiveMomentData.Builder b = ReceiveMomentData.newBuilder()
                .setMomentId(row.get("momentId").getAsInt()).setOutId(row.get("outId").getAsString())
                .setPersonalId(row.get("personalId").getAsLong()).setWechatId(row.get("wechatId").getAsString())
                .setNickname(row.get("nickname").getAsString()).setHeadImgUrl(row.get("headImgUrl").getAsString())
                .setContent(row.get("content").getAsString()).setMomentType(row.get("momentType").getAsInt())
                .setMomentTimeStamp(row.get("time").getAsLong()).setMomentPlace(place)
                .setFriendId(row.get("friendId").getAsLong());
        for (JsonElement e : row.getAsJsonArray("images")) {
            JsonObject o = e.getAsJsonObject();
            b.addImages(ReceiveMomentImageItem.newBuilder().setImageId(o.get("imageId").getAsInt())
                    .setImagePath(o.get("imagePath").getAsString()));
        }
        for (JsonElement e : row.has("videos") ? row.getAsJsonArray("videos") : new JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            b.addVideos(ReceiveMomentVideoItem.newBuilder().setVideoId(o.get("videoId").getAsInt())
                    .setVideoUrl(o.get("videoUrl").getAsString()));
        }
        for (JsonElement e : row.has("links") ? row.getAsJsonArray("links") : new JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            b.addLinks(ReceiveMomentLinkItem.newBuilder().setLinkId(o.get("linkId").getAsInt())
                    .setMomentId(row.get("momentId").getAsInt()).setCover(o.get("cover").getAsString())
                    .setLinkUrl(o.get("linkUrl").getAsString()).setTitle(o.get("title").getAsString()));
        }
        for (JsonElement e : row.getAsJsonArray("likes")) {
            JsonObject o = e.getAsJsonObject();
            b.addLikes(ReceiveMomentLikeItem.newBuilder().setLikeId(o.get("likeId").getAsInt())
                    .setLikeNickName(o.get("likeNickName").getAsString()).setWechatId(o.get("wechatId").getAsString())
                    .setFriendId(o.get("friendId").getAsLong()));
        }
        for (JsonElement e : row.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            ReceiveMomentCommentItem.Builder c = ReceiveMomentCommentItem.newBuilder()
                    .setCommentId(o.get("commentId").getAsInt()).setCommentNickName(o.get("commentNickName").getAsString())
                    .setCommentContent(o.get("commentContent").getAsString()).setCommentArg(o.get("commentArg").getAsLong())
                    .setCommentId1(o.get("commentId1").getAsLong()).setCommentId2(o.get("commentId2").getAsLong())
                    .setWechatId(o.get("wechatId").getAsString()).setFriendId(o.get("friendId").getAsLong());
            if (o.has("otherWechatId")) {
                c.setOtherWechatId(o.get("otherWechatId").getAsString())
                        .setCommentNickOtherName(o.get("commentNickOtherName").getAsString());
            }
            b.addComments(c);
        }
        return b.build();
    }

    /**
     * A like (type 1), comment (2) or reply (3) from the work phone; a reply is to the comment with
     * the sent commentArg, commentId1 and commentId2.
     */
    synchronized Object comment(ApiServer.Call c) {
        JsonObject moment = find(c.longParam("momentId"));
        if (moment == null) {
            throw new ApiServer.Failure(404, "朋友圈不存在");
        }
        JsonObject phone = phone(c.longParam("personalId"));
        String wechatId = phone.get("wechatId").getAsString();
        String name = phone.get("nickName").getAsString();
        int type = (int) c.longParam("type");
        if (type == 1) {
            JsonArray likes = moment.getAsJsonArray("likes");
            for (JsonElement e : likes) {
                if (wechatId.equals(e.getAsJsonObject().get("wechatId").getAsString())) {
                    throw new ApiServer.Failure(2, "已经点赞过了");
                }
            }
            JsonObject like = new JsonObject();
            like.addProperty("likeId", likes.size() + 1);
            like.addProperty("likeNickName", name);
            like.addProperty("wechatId", wechatId);
            like.addProperty("friendId", phone.get("friendsId").getAsLong());
            likes.add(like);
            return true;
        }
        JsonArray comments = moment.getAsJsonArray("comments");
        JsonObject comment = new JsonObject();
        int id = comments.size() + 1;
        comment.addProperty("commentId", id);
        comment.addProperty("commentNickName", name);
        comment.addProperty("commentContent", c.param("content"));
        comment.addProperty("commentArg", id);
        comment.addProperty("commentId1", id);
        comment.addProperty("commentId2", id);
        comment.addProperty("wechatId", wechatId);
        comment.addProperty("friendId", phone.get("friendsId").getAsLong());
        if (type == 3) {
            // The replied comment is the one with the ids the app sends; the reply names its author.
            for (JsonElement e : comments) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("commentArg").getAsLong() == c.longParam("commentArg", 0)
                        && o.get("commentId1").getAsLong() == c.longParam("commentId1", 0)
                        && o.get("commentId2").getAsLong() == c.longParam("commentId2", 0)) {
                    comment.addProperty("otherWechatId", o.get("wechatId").getAsString());
                    comment.addProperty("commentNickOtherName", o.get("commentNickName").getAsString());
                    break;
                }
            }
            if (!comment.has("otherWechatId")) {
                throw new ApiServer.Failure(404, "评论不存在");
            }
        }
        comments.add(comment);
        return true;
    }

    /**
     * The work phone's new moment of the sent kind (materialType 1 text, 2 images, 4 video, 8 link):
     * its text, and its details: kind 0 an uploaded image, or the video of a video moment; a link's
     * cover (kind 4), url (1) and title (2).
     */
    synchronized Object post(ApiServer.Call c) {
        long personalId = c.longParam("personalId");
        long materialType = c.longParam("materialType");
        JsonObject phone = phone(personalId);
        JsonObject post = new JsonObject();
        post.addProperty("personalId", personalId);
        post.addProperty("content", c.param("content"));
        post.addProperty("materialType", materialType);
        post.addProperty("visibleRange", c.longParam("visibleRange"));
        JsonArray tags = new JsonArray();
        for (String tag : c.list("tagNames")) {
            tags.add(tag);
        }
        post.add("tagNames", tags);
        JsonArray details = new JsonArray();
        JsonArray images = new JsonArray();
        JsonArray videos = new JsonArray();
        JsonObject link = new JsonObject();
        link.addProperty("linkId", 1);
        boolean video = materialType == 4;
        for (String detail : c.list("detailList")) {
            JsonObject d = JsonParser.parseString(detail).getAsJsonObject();
            details.add(d);
            String kind = d.get("materialDetailType").getAsString();
            if ("0".equals(kind) && video) {
                JsonObject v = new JsonObject();
                v.addProperty("videoId", videos.size() + 1);
                v.addProperty("videoUrl", d.get("materialPath").getAsString());
                videos.add(v);
            } else if ("0".equals(kind)) {
                JsonObject image = new JsonObject();
                image.addProperty("imageId", images.size() + 1);
                image.addProperty("imagePath", d.get("materialPath").getAsString());
                images.add(image);
            } else if ("4".equals(kind)) {
                link.addProperty("cover", d.get("materialPath").getAsString());
            } else if ("1".equals(kind)) {
                link.addProperty("linkUrl", d.get("content").getAsString());
            } else if ("2".equals(kind)) {
                link.addProperty("title", d.get("content").getAsString());
            }
        }
        post.add("detailList", details);
        posts.add(post);

        long maxId = 0;
        long maxOut = 0;
        for (JsonElement e : moments) {
            maxId = Math.max(maxId, e.getAsJsonObject().get("momentId").getAsLong());
            if (e.getAsJsonObject().get("personalId").getAsLong() == personalId) {
                maxOut = Math.max(maxOut, Long.parseLong(e.getAsJsonObject().get("outId").getAsString()));
            }
        }
        JsonObject moment = new JsonObject();
        moment.addProperty("momentId", maxId + 1);
        moment.addProperty("outId", String.valueOf(maxOut + 1));
        moment.addProperty("personalId", personalId);
        moment.addProperty("wechatId", phone.get("wechatId").getAsString());
        moment.addProperty("nickname", phone.get("nickName").getAsString());
        moment.addProperty("headImgUrl", phone.get("headImgUrl").getAsString());
        moment.addProperty("content", c.param("content") == null ? "" : c.param("content"));
        moment.addProperty("momentType", materialType);
        moment.addProperty("time", System.currentTimeMillis() / 1000);
        moment.addProperty("friendId", phone.get("friendsId").getAsLong());
        moment.add("images", images);
        moment.add("videos", videos);
        JsonArray links = new JsonArray();
        if (materialType == 8) {
            links.add(link);
        }
        moment.add("links", links);
        moment.add("likes", new JsonArray());
        moment.add("comments", new JsonArray());
        moments.add(moment);
        return true;
    }

    /**
     * A customer (friendsId of the API data) likes (comment null) or comments on the moment; the
     * user is told over the socket (8033, msgType 1 comment, 2 like) while connected.
     */
    public synchronized void interact(int merchantId, long userId, long momentId, long friendsId, String comment) {
        JsonObject moment = find(momentId);
        JsonObject friend = api.find("friends", "friendsId", friendsId);
        JsonObject row = new JsonObject();
        String wechatId = friend.get("wechatId").getAsString();
        String name = friend.get("nickName").getAsString();
        if (comment == null) {
            row.addProperty("likeId", moment.getAsJsonArray("likes").size() + 1);
            row.addProperty("likeNickName", name);
            row.addProperty("wechatId", wechatId);
            row.addProperty("friendId", friendsId);
            moment.getAsJsonArray("likes").add(row);
        } else {
            int id = moment.getAsJsonArray("comments").size() + 1;
            row.addProperty("commentId", id);
            row.addProperty("commentNickName", name);
            row.addProperty("commentContent", comment);
            row.addProperty("commentArg", id);
            row.addProperty("commentId1", id);
            row.addProperty("commentId2", id);
            row.addProperty("wechatId", wechatId);
            row.addProperty("friendId", friendsId);
            moment.getAsJsonArray("comments").add(row);
        }
        Channel channel = im.online.get(ImServer.key(merchantId, userId));
        if (channel == null) {
            return;
        }
        ReceiveMomentNewItem item = ReceiveMomentNewItem.newBuilder().setNickName(name).setWechatId(wechatId)
                .setHeadImg(friend.get("headImgUrl").getAsString()).setMsgType(comment == null ? 2 : 1)
                .setContent(comment == null ? "" : comment).setOver(moment.get("content").getAsString())
                .setMomentId((int) momentId).setCommentTime((int) (System.currentTimeMillis() / 1000)).build();
        channel.writeAndFlush(new Packet(8033, ReceiveMomentNew.newBuilder()
                .setHeader(ImServer.header(ImServer.key(merchantId, userId)))
                .setPersonalId(moment.get("personalId").getAsInt()).addData(item).build()));
    }
}
