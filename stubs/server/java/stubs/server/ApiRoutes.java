package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the API server's endpoints (see ApiServer): the path table over the shipped data.
 * Each handler reads the data tables, writes what the app changes, and returns the envelope's
 * Result; a Failure gives the app the server's message.
 */
public final class ApiRoutes {
    /** A customer's times, and the server's value for one not set. */
    static final String[] CUSTOMER_TIMES = {"createTime", "applyTime", "passTime"};
    static final String UNSET_TIME = "0001-01-01T00:00:00";
    /** The one call a revoked token may still make (ApiServer lets it through without a user). */
    static final String LOGOUT = "user/Api/account/Logout";
    /** How many records of the chat GetMessageRecordById gives on each side of the hit. */
    static final int RECORDS_AROUND = 10;

    private ApiRoutes() {
    }

    public static void install(ApiServer s) {
        // ---- account ----
        s.openRoute("user/Api/account/login", c -> {
            String name = c.param("name");
            String pwd = c.param("pwd");
            JsonObject row = null;
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("account").getAsString().equals(name)) row = u;
            }
            if (row == null || !row.get("password").getAsString().equals(pwd)) {
                throw new ApiServer.Failure(10001, "账号或密码错误");
            }
            JsonObject info = row.getAsJsonObject("userInfo");
            info.addProperty("token", s.issueToken(info.get("userId").getAsLong()));
            JsonObject login = new JsonObject();
            login.addProperty("loginTimeStamp", System.currentTimeMillis() / 1000);
            login.add("pushAlias", row.get("pushAlias"));
            login.add("userInfo", info);
            JsonArray personals = personals(s, info.get("userId").getAsLong());
            login.add("personalList", personals);
            // the store's phones are no one's friends: friendsId 0, so their detail is filled from the bean
            JsonArray shopPhones = personals.deepCopy();
            for (JsonElement p : shopPhones) p.getAsJsonObject().addProperty("friendsId", 0);
            login.add("shopPersonalList", shopPhones);
            login.add("shopInfo", row.get("shopInfo"));
            login.add("setting", row.get("setting"));
            return login;
        });
        s.route("User/Api/Account/CheckLogin", c -> true);
        s.route(LOGOUT, c -> {
            // A token already revoked (signed in elsewhere) is logged out: done, not refused.
            if (c.user != null) s.revokeToken(c.user.get("token").getAsString());
            return true;
        });
        s.route("user/api/account/GetPersonals", c -> personals(s, c.longParam("userId")));
        s.route("Sys/api/System/GetPermissions", c -> s.data().get("permissions"));
        s.route("sys/api/system/GetServiceEntry", c -> {
            JsonObject entry = s.data().getAsJsonObject("serviceEntry").deepCopy();
            if (s.getServiceHost() != null) {
                entry.addProperty("HostAddress", s.getServiceHost());
                entry.addProperty("Port", s.getServicePort());
            }
            return entry;
        });
        s.openRoute("Sys/api/System/GetAppVersion", c -> {
            JsonObject v = s.data().getAsJsonObject("version");
            // No newer version: success with no Result, which the app reads as "already latest".
            if (v.get("VersionCode").getAsInt() <= c.longParam("versionCode", 0)) return null;
            // The package is served by the object store; its Url is made absolute for the download.
            String file = v.get("Url").getAsString();
            if (s.objects.get(file) == null) {
                try {
                    s.objects.put(file, java.nio.file.Files.readAllBytes(ApiServer.DEFAULT_DATA.resolveSibling(file)));
                } catch (java.io.IOException e) {
                    throw new ApiServer.Failure(500, "更新包不存在");
                }
            }
            JsonObject offer = v.deepCopy();
            offer.addProperty("Url", s.objects.getEndPoint() + "/" + file);
            return offer;
        });
        s.route("User/Api/center/GetStsKey", c -> {
            JsonObject oss = s.data().getAsJsonObject("oss").deepCopy();
            oss.addProperty("EndPoint", s.objects.getEndPoint());
            return oss;
        });

        // ---- contacts ----
        s.route("Contacts/Api/Customer/GetContacts", c -> {
            List<Long> mine = personalIds(s, c.longParam("userid"));
            JsonObject r = new JsonObject();
            JsonArray friends = new JsonArray();
            for (JsonElement e : s.table("friends")) {
                if (mine.contains(e.getAsJsonObject().get("personalId").getAsLong())) friends.add(e);
            }
            JsonArray rooms = new JsonArray();
            for (JsonElement e : s.table("chatrooms")) {
                if (mine.contains(e.getAsJsonObject().get("personalId").getAsLong())) rooms.add(e);
            }
            r.add("friendList", friends);
            r.add("chatrooms", rooms);
            r.add("friendGroups", s.table("friendGroups"));
            r.add("chatroomGroups", s.table("chatroomGroups"));
            r.addProperty("searchTime", "");
            return r;
        });
        s.route("Contacts/Api/Customer/GetCustomerDetail", c -> {
            long friendId = c.longParam("friendId", 0);
            JsonObject f = friendId != 0 ? s.find("friends", "friendsId", friendId)
                    : s.find("friends", "wechatId", c.param("wechatId"));
            JsonObject d = f.deepCopy();
            d.addProperty("isFriend", true);
            d.addProperty("onlineStatus", f.get("onLineStatus").getAsInt());
            JsonArray names = new JsonArray();
            for (JsonObject t : friendTags(s, f.get("friendsId").getAsLong())) names.add(t.get("tagName"));
            d.add("tags", names);
            // A passed friend (2), assigned to this user when it is on one of the user's work
            // phones; times the row lacks go out as the server's unset time.
            d.addProperty("friendStatus", 2);
            d.addProperty("isAssignUser", personalIds(s, c.userId()).contains(f.get("personalId").getAsLong()) ? 1 : 0);
            for (String time : CUSTOMER_TIMES) {
                if (!d.has(time)) d.addProperty(time, UNSET_TIME);
            }
            // The work phone the customer belongs to, as the app saves it among its accounts.
            d.add("sourceWechatInfo", s.find("friends", "friendsId", f.get("personalId").getAsLong()).deepCopy());
            return d;
        });
        s.route("Contacts/Api/Customer/GetWechatByWechatId", c -> s.find("friends", "wechatId", c.param("wechatId")));
        s.route("Contacts/Api/Customer/FriendsRemarkEdit", c -> {
            s.find("friends", "friendsId", c.longParam("friendId")).addProperty("remark", c.param("remark"));
            return true;
        });
        s.route("Contacts/Api/Customer/GetFriendExtension", c -> list(s.where("extensions", "friendId", c.longParam("friendId"))));
        s.route("Contacts/Api/Customer/FriendExtensionEdit", c -> {
            // Each data[] entry is the text of one ExtensionBean.UploadBean: a field's word id and
            // its new value, kept on that field of the friend.
            for (String entry : c.list("data")) {
                JsonObject pair = com.google.gson.JsonParser.parseString(entry).getAsJsonObject();
                for (JsonObject field : s.where("extensions", "friendId", c.longParam("friendId"))) {
                    if (field.get("extensionWordId").getAsString().equals(pair.get("extensionWordId").getAsString())) {
                        field.add("extendValue", pair.get("extensionValue"));
                    }
                }
            }
            return true;
        });
        s.route("Contacts/Api/Customer/GetNewFriendList", c -> {
            JsonArray out = new JsonArray();
            for (String pid : c.list("personalIds")) out.addAll(list(s.where("newFriends", "personalId", pid)));
            return out;
        });
        s.route("Contacts/Api/Customer/AgreeFriendApply", c -> {
            // Accepted (2): the applicant becomes a friend of that work phone.
            JsonObject n = s.find("newFriends", "ticket", c.param("ticket"));
            n.addProperty("agreeStatus", 2);
            JsonObject f = new JsonObject();
            f.addProperty("friendsId", s.nextId("friends", "friendsId"));
            f.addProperty("personalId", n.get("personalId").getAsLong());
            f.addProperty("nickName", n.get("fromNickName").getAsString());
            f.addProperty("wechatId", n.get("fromWechatId").getAsString());
            f.addProperty("headImgUrl", "");
            f.addProperty("type", 0);
            f.addProperty("remark", "");
            f.addProperty("groupId", 1);
            s.table("friends").add(f);
            return true;
        });
        s.route("Contacts/Api/Customer/AddFriend", c -> {
            // The request is kept; the phone sends it to the chat account searched for.
            JsonObject r = new JsonObject();
            r.addProperty("personalId", c.longParam("personalId"));
            r.addProperty("searchValue", c.param("searchValue"));
            r.addProperty("content", c.param("content"));
            s.table("friendRequests").add(r);
            return true;
        });
        s.route("Contacts/Api/Customer/FriendAssign", c -> {
            // The friend goes to another staff member: it leaves this user's contacts.
            return s.remove("friends", "friendsId", c.longParam("friendsId"));
        });
        s.route("Contacts/Api/Customer/GetUsersWihtDepartments", c -> s.table("departments"));
        s.route("User/Api/Center/GetShopQrCode", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject q : s.where("storeQrCodes", "merchantId", c.user.get("merchantId").getAsLong())) {
                JsonObject o = q.deepCopy();
                o.add("personalInfo", s.find("friends", "friendsId", q.get("personalId").getAsLong()));
                out.add(o);
            }
            return out;
        });

        // ---- tags ----
        s.route("Contacts/Api/Customer/FriendAllTags", c -> {
            long personalId = c.longParam("personalId");
            List<JsonObject> has = friendTags(s, c.longParam("friendId"));
            JsonArray out = new JsonArray();
            for (JsonElement g : s.table("tagGroups")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                JsonArray tags = new JsonArray();
                for (JsonObject t : s.where("tags", "groupId", group.get("groupId").getAsInt())) {
                    if (t.get("personalId").getAsLong() != personalId) continue;
                    JsonObject tag = t.deepCopy();
                    tag.addProperty("has", has.contains(t) ? 1 : 0);
                    tags.add(tag);
                }
                group.add("tags", tags);
                out.add(group);
            }
            return out;
        });
        s.route("Contacts/api/Customer/GetMoreTags", c -> {
            List<JsonObject> has = friendTags(s, c.longParam("friendId"));
            JsonArray all = new JsonArray();
            for (JsonObject t : s.where("tags", "groupId", c.longParam("groupId"))) {
                if (t.get("personalId").getAsLong() != c.longParam("personalId")) continue;
                JsonObject tag = t.deepCopy();
                tag.addProperty("has", has.contains(t) ? 1 : 0);
                all.add(tag);
            }
            return page(all, (int) c.longParam("pageCurrent", 1), (int) c.longParam("pageSize", 20));
        });
        s.route("Contacts/api/Customer/GetTagList", c -> list(s.where("tags", "personalId", c.longParam("personalId"))));
        s.route("Contacts/api/Customer/TagAdd", c -> {
            JsonObject tag = new JsonObject();
            tag.addProperty("tagId", s.nextId("tags", "tagId"));
            tag.addProperty("groupId", 1);
            tag.addProperty("personalId", c.longParam("personalId"));
            tag.addProperty("tagName", c.param("tagName"));
            tag.addProperty("wxTagId", "");
            s.table("tags").add(tag);
            link(s, c.longParam("friendId"), tag.get("tagId").getAsLong());
            return tag;
        });
        s.route("Contacts/Api/Customer/SetFriendTag", c -> {
            // Toggles: a tag the friend has is taken off, another one is put on.
            long friendId = c.longParam("friendId");
            long tagId = c.longParam("tagId");
            if (!unlink(s, friendId, tagId)) link(s, friendId, tagId);
            return true;
        });
        s.route("Contacts/api/Customer/SetTagToTop", c -> s.find("tags", "tagId", c.longParam("tagId")));
        s.route("Contacts/api/Customer/SetWeiXinTag", c -> {
            JsonObject tag = s.find("tags", "tagId", c.longParam("tagId"));
            tag.addProperty("wxTagId", c.longParam("syncWechatStatus") == 1 ? String.valueOf(c.longParam("tagId")) : "");
            return tag;
        });
        s.route("Contacts/api/Customer/DelWeiXinTag", c -> {
            long tagId = c.longParam("tagId");
            for (JsonObject link : s.where("friendTags", "tagId", tagId)) s.table("friendTags").remove(link);
            return s.remove("tags", "tagId", tagId);
        });

        // ---- chat rooms ----
        s.route("Contacts/Api/Chatroom/GetChatroomInfo", c -> roomDetail(s, s.find("chatrooms", "clusterId", c.longParam("clusterid"))));
        s.route("Contacts/Api/Chatroom/UpdateChatroomName", c -> {
            JsonObject room = s.find("chatrooms", "clusterId", c.longParam("chatroom_id"));
            room.addProperty("clusterName", c.param("chatroom_name"));
            return room.get("clusterId").getAsLong();
        });
        s.route("Contacts/Api/Chatroom/SendNotice", c -> {
            s.find("chatrooms", "clusterId", c.longParam("clusterId")).addProperty("notice", c.param("content"));
            return true;
        });
        s.route("Contacts/Api/Chatroom/AddFriendsToCluster", c -> {
            JsonArray members = s.find("chatrooms", "clusterId", c.longParam("clusterId")).getAsJsonArray("members");
            for (String id : c.list("friendsIds")) {
                JsonElement wx = s.find("friends", "friendsId", id).get("wechatId");
                if (!members.contains(wx)) members.add(wx);
            }
            return true;
        });
        s.route("Contacts/Api/Chatroom/RemoveClusterFriend", c -> {
            JsonObject room = s.find("chatrooms", "clusterId", c.longParam("clusterId"));
            for (String wx : c.list("friendWechatIds")) {
                room.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(wx));
            }
            return room.get("clusterId").getAsLong();
        });
        s.route("Contacts/Api/Chatroom/AddMember", c -> {
            // A room member is asked to become a friend; the phone sends the request.
            s.find("chatrooms", "clusterId", c.longParam("clusterId"));
            return true;
        });
        s.route("Contacts/Api/Chatroom/DelChatroom", c -> s.remove("chatrooms", "wxChatroomId", c.param("wxChatroomId")));
        s.route("Contacts/Api/Chatroom/GetChatroomQrCode", c -> {
            JsonObject room = s.find("chatrooms", "clusterId", c.longParam("clusterId"));
            JsonObject qr = new JsonObject();
            qr.addProperty("qrCodeUrl", room.get("qrCodeUrl").getAsString());
            qr.addProperty("deadLine", "2099-01-01T00:00:00");
            return qr;
        });
        s.route("Contacts/Api/Chatroom/CreateCluster", c -> {
            JsonObject owner = s.find("friends", "friendsId", c.longParam("personalId"));
            JsonArray members = new JsonArray();
            members.add(owner.get("wechatId"));
            for (String wx : c.list("friendWechatId")) members.add(wx);
            addRoom(s, c.longParam("personalId"), c.param("chatroomName"), null, owner.get("wechatId"), owner.get("nickName"), members);
            return true;
        });
        s.route("Contacts/Api/Chatroom/ConfirmAddChatroomByInvite", c -> {
            // The work phone joins the group the link's ticket invites to, as a room of its own.
            java.util.regex.Matcher ticket = java.util.regex.Pattern.compile("ticket=([^&]+)").matcher(c.param("inviteUrl"));
            List<JsonObject> invites = ticket.find() ? s.where("chatroomInvites", "ticket", ticket.group(1)) : new ArrayList<>();
            if (invites.isEmpty()) throw new ApiServer.Failure(404, "邀请已失效");
            JsonObject invite = invites.get(0);
            long personalId = c.longParam("personalId");
            for (JsonObject room : s.where("chatrooms", "wxChatroomId", invite.get("wxChatroomId").getAsString())) {
                if (room.get("personalId").getAsLong() == personalId) return true;
            }
            JsonArray members = invite.getAsJsonArray("members").deepCopy();
            members.add(s.find("friends", "friendsId", personalId).get("wechatId"));
            addRoom(s, personalId, invite.get("clusterName").getAsString(), invite.get("wxChatroomId").getAsString(),
                    invite.get("ownerWechatId"), invite.get("ownerNickName"), members);
            return true;
        });

        // ---- message records ----
        s.route("Message/Api/Message/GetMessageRecordById", c -> {
            // The hit's chat: its records from RECORDS_AROUND before the hit to as many after it.
            JsonObject hit = s.find("messageRecords", "msgId", c.longParam("msgId"));
            List<JsonObject> chat = new ArrayList<>();
            for (JsonObject r : s.where("messageRecords", "personalId", hit.get("personalId").getAsLong())) {
                if (r.get("friendId").getAsLong() == hit.get("friendId").getAsLong()) chat.add(r);
            }
            chat.sort((a, b) -> Long.compare(a.get("msgId").getAsLong(), b.get("msgId").getAsLong()));
            int at = chat.indexOf(hit);
            return list(chat.subList(Math.max(0, at - RECORDS_AROUND), Math.min(chat.size(), at + RECORDS_AROUND + 1)));
        });
        s.route("Message/api/Message/SearchMessageRecord", c -> {
            // One chat's records; orderBy 1 pages to those after msgId (0: from the first), 0 to those before it.
            long target = c.longParam("friendId", 0), from = c.longParam("msgId", 0);
            boolean after = c.longParam("orderBy", 1) == 1;
            JsonArray out = new JsonArray();
            for (JsonObject r : s.where("messageRecords", "personalId", c.longParam("personalId"))) {
                long id = r.get("msgId").getAsLong();
                if (target != 0 && r.get("friendId").getAsLong() != target) continue;
                if (after ? id <= from : id >= from) continue;
                if (recordText(r).contains(c.param("content"))) out.add(r);
            }
            return out;
        });

        // ---- customers ----
        s.route("User/Api/Customer/GetCustomerList", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : s.where("customers", "type", c.longParam("type"))) {
                if (c.list("personalIds").isEmpty() || c.list("personalIds").contains(row.get("personalId").getAsString())) rows.add(row);
            }
            return page(rows, (int) c.longParam("pageIndex", 1), (int) c.longParam("pageSize", 10));
        });
        s.route("User/Api/Customer/ReceiveCustomer", c -> setCustomerType(s, c, 2));
        s.route("User/Api/Customer/GiveupCustomer", c -> setCustomerType(s, c, 1));

        // ---- center: faces, quick replies ----
        s.route("User/api/Center/GetExpressionList", c -> list(s.where("faces", "userId", c.userId())));
        s.route("User/api/Center/ExpressionAdd", c -> {
            JsonObject face = new JsonObject();
            face.addProperty("expressionId", s.nextId("faces", "expressionId"));
            face.addProperty("userId", c.userId());
            face.addProperty("picPath", c.param("url"));
            face.addProperty("createTime", "2026-01-05T12:00:00");
            face.addProperty("status", 1);
            s.table("faces").add(face);
            return face;
        });
        s.route("User/api/Center/ExpressionDelete", c -> s.remove("faces", "expressionId", c.longParam("expressionId")));
        s.route("User/api/Center/GetQuickReplyGroupList", c -> list(s.where("quickReplyGroups", "groupType", c.longParam("groupType"))));
        s.route("User/api/Center/GetQuickReplyList", c -> list(s.where("quickReplies", "groupId", c.longParam("groupId"))));
        s.route("User/Api/Center/SetMessageTips", c -> {
            JsonObject setting = userRow(s, c.userId()).getAsJsonObject("setting");
            setting.addProperty("vibrationTips", Boolean.parseBoolean(c.param("vibrating")));
            setting.addProperty("soundTips", Boolean.parseBoolean(c.param("sound")));
            return true;
        });
        s.route("User/Api/Center/GetCollectInfos", c -> page(list(s.where("collections", "userId", c.longParam("userId"))),
                (int) c.longParam("pageIndex", 1), (int) c.longParam("pageSize", 10)));
        s.route("Message/Api/Message/CollectMessage", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("collectionId", s.nextId("collections", "collectionId"));
            row.addProperty("userId", c.longParam("userId"));
            for (String field : new String[]{"sourceWechatId", "sourceWechatNo", "sourceNickname", "collectionContent", "remark"}) {
                row.addProperty(field, c.param(field));
            }
            row.addProperty("collectionType", c.longParam("collectionType", 1));
            row.addProperty("duration", c.longParam("duration", 0));
            row.addProperty("createTime", "2026-01-05T12:00:00");
            s.table("collections").add(row);
            return "收藏成功";
        });
        s.route("User/Api/Center/DelCollection", c -> s.remove("collections", "collectionId", c.longParam("collectionId")));
        s.route("User/Api/Center/GetGroupSendingRecord", c -> {
            // Each record carries the friends it went to, looked up by its toFriendIds.
            JsonArray records = new JsonArray();
            for (JsonObject row : s.where("groupSendRecords", "userId", c.longParam("userId"))) {
                JsonObject record = row.deepCopy();
                JsonArray friends = new JsonArray();
                for (JsonElement id : row.getAsJsonArray("toFriendIds")) {
                    for (JsonObject friend : s.where("friends", "friendsId", id.getAsLong())) friends.add(friend);
                }
                record.add("friends", friends);
                records.add(record);
            }
            return page(records, (int) c.longParam("pageIndex", 1), (int) c.longParam("pageSize", 10));
        });
        s.route("User/Api/Center/AddGroupSendingRecord", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", c.longParam("userId"));
            row.addProperty("type", c.longParam("type", 1));
            row.addProperty("content", c.param("content"));
            row.addProperty("duration", c.longParam("duration", 0));
            row.addProperty("createTime", "2026-01-05T12:00:00");
            for (String field : new String[]{"toFriendIds", "toWxChatroomIds", "toClusterIds", "toWechatIds", "nickname"}) {
                JsonArray values = new JsonArray();
                for (String v : c.list(field)) values.add(v);
                row.add(field, values);
            }
            s.table("groupSendRecords").add(row);
            return true;
        });

        // ---- messages: the phones do the work, the server only takes the order (attached, the IM stand-in does the phone's part of GetVideo) ----
        s.route("Message/Api/Message/ReadMessage", c -> true);
        s.route("sys/api/system/GetVideo", c -> true);
        s.route("Message/api/Offline/Release", c -> true);
    }

    // ---- helpers ----

    static JsonObject userRow(ApiServer s, long userId) {
        for (JsonElement e : s.table("users")) {
            JsonObject row = e.getAsJsonObject();
            if (row.getAsJsonObject("userInfo").get("userId").getAsLong() == userId) return row;
        }
        throw new ApiServer.Failure(404, "用户不存在");
    }

    static JsonArray personals(ApiServer s, long userId) {
        return list(s.where("friends", "userId", userId));
    }

    static List<Long> personalIds(ApiServer s, long userId) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject p : s.where("friends", "userId", userId)) ids.add(p.get("personalId").getAsLong());
        return ids;
    }

    static List<JsonObject> friendTags(ApiServer s, long friendId) {
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject link : s.where("friendTags", "friendId", friendId)) {
            tags.addAll(s.where("tags", "tagId", link.get("tagId").getAsLong()));
        }
        return tags;
    }

    static void link(ApiServer s, long friendId, long tagId) {
        JsonObject link = new JsonObject();
        link.addProperty("friendId", friendId);
        link.addProperty("tagId", tagId);
        s.table("friendTags").add(link);
    }

    static boolean unlink(ApiServer s, long friendId, long tagId) {
        for (JsonObject link : s.where("friendTags", "friendId", friendId)) {
            if (link.get("tagId").getAsLong() == tagId) return s.table("friendTags").remove(link);
        }
        return false;
    }

    /** A record's message text (the "text" of its Content); "" for a message without one. */
    static String recordText(JsonObject record) {
        try {
            JsonElement text = com.google.gson.JsonParser.parseString(record.getAsJsonObject("msgData").get("Content").getAsString())
                    .getAsJsonObject().get("text");
            return text == null || text.isJsonNull() ? "" : text.getAsString();
        } catch (RuntimeException notJson) {
            return "";
        }
    }

    /**
     * A new group of the work phone (its wxChatroomId, or one made from the new cluster id when
     * null) with its owner and members.
     */
    static JsonObject addRoom(ApiServer s, long personalId, String name, String wxChatroomId,
                              JsonElement ownerWechatId, JsonElement ownerNickName, JsonArray members) {
        JsonObject room = new JsonObject();
        long id = s.nextId("chatrooms", "clusterId");
        room.addProperty("clusterId", id);
        room.addProperty("personalId", personalId);
        room.addProperty("groupId", 2);
        room.addProperty("clusterName", name);
        room.addProperty("wxChatroomId", wxChatroomId != null ? wxChatroomId : id + "@chatroom");
        room.addProperty("headImgUrl", "");
        room.addProperty("status", 0);
        room.addProperty("notice", "");
        room.addProperty("qrCodeUrl", "qr/" + id + ".png");
        room.add("ownerWechatId", ownerWechatId);
        room.add("ownerNickName", ownerNickName);
        room.add("members", members);
        s.table("chatrooms").add(room);
        return room;
    }

    static JsonObject roomDetail(ApiServer s, JsonObject room) {
        JsonObject d = room.deepCopy();
        JsonArray members = new JsonArray();
        long memberId = 1;
        for (JsonElement wx : room.getAsJsonArray("members")) {
            List<JsonObject> f = s.where("friends", "wechatId", wx.getAsString());
            JsonObject m = new JsonObject();
            m.addProperty("memberId", room.get("clusterId").getAsLong() * 100 + memberId++);
            m.addProperty("clusterId", room.get("clusterId").getAsLong());
            m.add("wechatId", wx);
            m.addProperty("nickName", f.isEmpty() ? wx.getAsString() : f.get(0).get("nickName").getAsString());
            m.addProperty("wechatNo", f.isEmpty() ? "" : f.get(0).get("wechatNo").getAsString());
            m.addProperty("headImgUrl", "");
            m.addProperty("friendId", f.isEmpty() ? 0 : f.get(0).get("friendsId").getAsLong());
            m.addProperty("friendStatus", f.isEmpty() ? 0 : 1);
            m.addProperty("isAssignUser", f.isEmpty() ? 0 : 1);
            m.addProperty("status", 1);
            m.addProperty("remark", "");
            members.add(m);
        }
        d.remove("members");
        d.add("memberList", members);
        // The work phone's own account, as the app keeps it among its accounts.
        d.add("sourceWechatInfo", s.find("friends", "friendsId", room.get("personalId").getAsLong()).deepCopy());
        return d;
    }

    static Object setCustomerType(ApiServer s, ApiServer.Call c, int type) {
        // Each customers[] entry is sent as the text of one GetCustomerUploadBean; its friend id
        // names the row.
        for (String entry : c.list("customers")) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("friendId\\D*(\\d+)").matcher(entry);
            if (m.find()) {
                List<JsonObject> rows = s.where("customers", "friendId", m.group(1));
                if (rows.isEmpty() && type == 1) {
                    // A friend given up that never came from the pool joins it.
                    JsonObject f = s.find("friends", "friendsId", m.group(1));
                    JsonObject phone = s.find("friends", "friendsId", f.get("personalId").getAsLong());
                    JsonObject row = new JsonObject();
                    row.addProperty("friendId", f.get("friendsId").getAsLong());
                    row.add("merchantId", c.user.get("merchantId"));
                    row.add("personalId", f.get("personalId"));
                    row.add("personalNickname", phone.get("nickName"));
                    row.add("personalWechatNo", phone.get("wechatNo"));
                    row.add("personalWechatid", phone.get("wechatId"));
                    for (String field : new String[]{"nickName", "wechatId", "wechatNo", "headImgUrl", "sex"}) row.add(field, f.get(field));
                    // The friend's times go with it; one it lacks goes out as the unset time.
                    for (String time : CUSTOMER_TIMES) row.addProperty(time, f.has(time) ? f.get(time).getAsString() : UNSET_TIME);
                    s.table("customers").add(row);
                    rows.add(row);
                }
                for (JsonObject row : rows) {
                    row.addProperty("type", type);
                    // Claimed (2): the customer joins this user's contacts; given up (1): it leaves them.
                    s.remove("friends", "friendsId", row.get("friendId").getAsLong());
                    if (type == 2) {
                        JsonObject f = new JsonObject();
                        f.addProperty("friendsId", row.get("friendId").getAsLong());
                        f.addProperty("personalId", row.get("personalId").getAsLong());
                        f.addProperty("nickName", row.get("nickName").getAsString());
                        f.addProperty("wechatId", row.get("wechatId").getAsString());
                        f.addProperty("wechatNo", row.get("wechatNo").getAsString());
                        f.addProperty("headImgUrl", "");
                        f.addProperty("type", 0);
                        f.addProperty("remark", "");
                        f.addProperty("groupId", 1);
                        for (String time : CUSTOMER_TIMES) f.add(time, row.get(time));
                        s.table("friends").add(f);
                    }
                }
            }
        }
        return true;
    }

    static JsonObject page(JsonArray all, int index, int size) {
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) list.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("pageIndex", index);
        p.addProperty("pageSize", size);
        p.addProperty("totalCount", all.size());
        return p;
    }

    static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }
}
