package com.brinetra.apollo.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import app.util.UserSession;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.MomentsMessageBean;
import com.brinetra.apollo.bean.UnReadMsgPersonalBean;
import com.brinetra.apollo.bean.UserBean;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Room database as the app opens it (AppDatabase.getInstance for the logged-in user), with the
 * queries the chat, conversation and contact screens rest on. Room refuses the main thread, so
 * every call runs on an io thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private static final long USER = 7;
    private static final long PERSONAL = 1;

    private AppDatabase db;

    @Before
    public void setUp() {
        UserBean user = new UserBean();
        user.setUserId(USER);
        UserSession.getInstance().setUser(user);
        db = AppDatabase.getInstance();
    }

    @After
    public void tearDown() {
        db.close();
        AppDatabase.instance = null;
    }

    private static <T> T io(Callable<T> job) {
        return Single.fromCallable(job).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static FriendBean friend(long id, long personalId, int type, String nick, String remark) {
        FriendBean f = new FriendBean();
        f.setFriendsId(id);
        f.setPersonalId(personalId);
        f.setType(type);
        f.setNickName(nick);
        f.setRemark(remark);
        return f;
    }

    private static GroupMemberBean member(long id, long clusterId, String wechatId, String nick, int changeType) {
        GroupMemberBean m = new GroupMemberBean();
        m.setMemberId(id);
        m.setClusterId(clusterId);
        m.setWechatId(wechatId);
        m.setNickName(nick);
        m.setChangeType(changeType);
        return m;
    }

    private static ChatRoomBean room(long clusterId, String name) {
        ChatRoomBean r = new ChatRoomBean();
        r.setClusterId(clusterId);
        r.setPersonalId(PERSONAL);
        r.setClusterName(name);
        return r;
    }

    private static Message message(String clientMsgId, long friendId, int clusterId, String from, long time, int sendStatus) {
        Message m = new Message();
        m.setClientMsgId(clientMsgId);
        m.setPersonalId(PERSONAL);
        m.setFriendId(friendId);
        m.setClusterId(clusterId);
        m.setFromWechatId(from);
        m.setCreateTimeStamp(time);
        m.setSendStatus(sendStatus);
        return m;
    }

    private static Conversation conversation(long targetId, int chatType, int unread, long time) {
        Conversation c = new Conversation();
        c.setTargetId(targetId);
        c.setChatType(chatType);
        c.setPersonalId(PERSONAL);
        c.setUnreadMsg(unread);
        c.setLastReplyTime(time);
        return c;
    }

    private static List<Long> times(List<Message> messages) {
        List<Long> result = new ArrayList<>();
        for (Message m : messages) {
            result.add(m.getCreateTimeStamp());
        }
        return result;
    }

    @Test
    public void messagesOfAFriendAndOfAGroupComeBackInTimeOrderWithSenderNames() {
        io(() -> {
            db.getFriendDao().insert(friend(11, PERSONAL, 0, "阿明", "明哥"));
            db.getGroupMemberDao().insertMembers(Collections.singletonList(member(5, 21, "wx_b", "小白", 0)));
            db.getMessageDao().insertMessage(message("f3", 11, 0, "wx_a", 300, 4));
            db.getMessageDao().insertMessage(message("f1", 11, 0, "wx_a", 100, 4));
            db.getMessageDao().insertMessage(message("f2", 11, 0, "wx_a", 200, 4));
            db.getMessageDao().insertMessage(message("g1", 0, 21, "wx_b", 150, 4));
            return true;
        });

        List<Message> page = db.getMessageDao().getFriendMessagesPage(11, Long.MAX_VALUE, Long.MAX_VALUE).blockingFirst();
        assertEquals(Arrays.asList(100L, 200L, 300L), times(page));
        assertEquals("明哥", page.get(0).getNickName());
        // The next older page starts below the oldest loaded id and time.
        Message f2 = page.get(1);
        assertEquals(Collections.singletonList(100L),
                times(db.getMessageDao().getFriendMessagesPage(11, f2.getId(), f2.getCreateTimeStamp()).blockingFirst()));
        assertEquals(Arrays.asList(100L, 200L, 300L),
                times(db.getMessageDao().getFriendMessagesAroundClientMsg("f2", 11).blockingFirst()));

        List<Message> group = db.getMessageDao().getGroupMessagesPage(21, Long.MAX_VALUE, Long.MAX_VALUE).blockingFirst();
        assertEquals(1, group.size());
        assertEquals("小白", group.get(0).getNickName());
        assertEquals("g1", db.getMessageDao().observeByClientMsgId("g1").blockingFirst().getClientMsgId());
    }

    @Test
    public void recentConversationsShowVisibleChatsWithNamesAndUnreadCounts() {
        io(() -> {
            db.getFriendDao().insert(friend(11, PERSONAL, 0, "阿明", "明哥"));
            db.getChatRoomDao().insertRoom(room(21, "门店群"));
            db.getConversationDao().insertConversation(conversation(11, 1, 2, 100));
            db.getConversationDao().insertConversation(conversation(21, 2, 3, 200));
            // No friend row for 99: the conversation stays hidden and adds nothing to the count.
            db.getConversationDao().insertConversation(conversation(99, 1, 9, 300));
            return true;
        });

        List<Conversation> list = db.getConversationDao().observeByPersonalId(PERSONAL).blockingFirst();
        assertEquals(2, list.size());
        assertEquals("门店群", list.get(0).getName());
        assertEquals("明哥", list.get(1).getName());
        assertEquals(Integer.valueOf(5), db.getConversationDao().getUnreadCount().blockingFirst());
        List<UnReadMsgPersonalBean> perPersonal = io(() -> db.getConversationDao().getUnreadCountByPersonal());
        assertEquals(1, perPersonal.size());
        assertEquals(5, perPersonal.get(0).getCount());

        // Opening the friend chat clears its unread count.
        io(() -> {
            Conversation read = db.getConversationDao().getByTargetAndType(11, 1);
            read.setUnreadMsg(0);
            return db.getConversationDao().update(read);
        });
        assertEquals(Integer.valueOf(3), db.getConversationDao().getUnreadCount().blockingFirst());
        assertEquals(2, io(() -> db.getConversationDao().getAllConversations()).size());
        // With no visible conversation left the badge count is 0, not withheld.
        io(() -> db.getConversationDao().deleteFriends(Arrays.asList(11L, 99L)) + db.getConversationDao().deleteClusters(Collections.singletonList(21L)));
        assertEquals(Integer.valueOf(0), db.getConversationDao().getUnreadCount().blockingFirst());
    }

    @Test
    public void friendsRoomsAndMembersAreUpsertedAndLookedUp() {
        io(() -> {
            db.getFriendDao().insert(friend(11, PERSONAL, 0, "阿明", null));
            // Same key (friends_id, personal_id, type): replaced, not added.
            db.getFriendDao().insert(friend(11, PERSONAL, 0, "阿明", "明哥"));
            db.getFriendDao().insertAll(Arrays.asList(friend(12, 2, 0, "小明", null), friend(1, PERSONAL, 2, "店长号", null)));
            db.getChatRoomDao().insertRoom(room(21, "门店群"));
            db.getChatRoomDao().updateRoom(room(21, "新门店群"));
            db.getGroupMemberDao().insertMembers(Arrays.asList(member(5, 21, "wx_b", "小白", 0), member(6, 21, "wx_c", "退群", 3)));
            return true;
        });

        List<FriendBean> all = io(() -> db.getFriendDao().getAllFriends());
        assertEquals(2, all.size());
        assertEquals(1, db.getFriendDao().observeFriendsByPersonalId(PERSONAL).blockingFirst().size());
        assertEquals("明哥", db.getFriendDao().observeFriendById(11).blockingFirst().getRemark());
        // personalId 0 searches every account.
        assertEquals(2, io(() -> db.getFriendDao().searchByTextAndPersonal("明", 0)).size());
        assertEquals("店长号", io(() -> db.getFriendDao().getGroupByPersonal(PERSONAL)).getNickName());
        assertEquals("店长号", db.getFriendDao().findGroupByPersonal(PERSONAL).subscribeOn(Schedulers.io()).blockingGet().getNickName());
        assertNull(db.getFriendDao().findGroupByPersonal(404).subscribeOn(Schedulers.io()).blockingGet());

        assertEquals("新门店群", db.getChatRoomDao().findByClusterId(21).subscribeOn(Schedulers.io()).blockingGet().getClusterName());
        assertNull(db.getChatRoomDao().findByClusterId(404).subscribeOn(Schedulers.io()).blockingGet());
        // A member with change_type 3 has left: kept in the table, not counted.
        assertEquals(Integer.valueOf(1), db.getGroupMemberDao().countMembers(21).blockingFirst());
        assertEquals(2, io(() -> db.getGroupMemberDao().findByCluster(21)).size());
    }

    @Test
    public void deletesAndSendStatusSweepsTouchOnlyTheirRows() {
        io(() -> {
            db.getMessageDao().insertMessage(message("a", 11, 0, "wx_a", 100, 2));
            db.getMessageDao().insertMessage(message("b", 11, 0, "wx_a", 200, 2));
            db.getMessageDao().insertMessage(message("c", 12, 0, "wx_a", 300, 4));
            db.getMessageDao().insertMessage(message("d", 0, 21, "wx_b", 400, 4));
            Conversation pending = conversation(11, 1, 0, 200);
            pending.setSendStatus(2);
            pending.setClientMsgId("b");
            db.getConversationDao().insertAll(Arrays.asList(pending, conversation(12, 1, 0, 300), conversation(21, 2, 0, 400)));
            return true;
        });

        // Messages still sending (2) that the server no longer holds become failed (8).
        assertEquals(1, (int) io(() -> db.getMessageDao().markFailedNotInList(new HashSet<>(Collections.singletonList("a")))));
        assertEquals(8, db.getMessageDao().observeByClientMsgId("b").blockingFirst().getSendStatus());
        assertEquals(0, (int) io(() -> db.getConversationDao().updateSendStatusExcept(new HashSet<>(Collections.singletonList("b")))));
        assertEquals(1, (int) io(() -> db.getConversationDao().updateSendStatusExcept(Collections.<String>emptySet())));

        assertEquals(0, (int) io(() -> db.getMessageDao().deleteByFriendAndPersonal(11, 2)));
        assertEquals(2, (int) io(() -> db.getMessageDao().deleteByFriendAndPersonal(11, PERSONAL)));
        assertEquals(1, (int) io(() -> db.getMessageDao().deleteClusters(Collections.singletonList(21L))));
        assertEquals(Collections.singletonList(12L), io(() -> db.getMessageDao().getFriendIds()));
        assertEquals(1, (int) io(() -> db.getConversationDao().deleteByFriendId(11, PERSONAL)));
        assertEquals(1, (int) io(() -> db.getConversationDao().deleteFriends(Arrays.asList(12L, 21L))));
        assertEquals(Collections.singletonList(21L), io(() -> db.getConversationDao().getTargetIds(2)));
    }

    @Test
    public void momentsBadgeCountsOnlyPendingMomentsMessages() {
        MomentsMessageBean pending = new MomentsMessageBean();
        pending.setCommentTime(100);
        MomentsMessageBean seen = new MomentsMessageBean();
        seen.setCommentTime(200);
        seen.setStatus(1);
        io(() -> db.momentsMessageDao().insert(Arrays.asList(pending, seen)));
        assertEquals(Integer.valueOf(1), db.getMomentsMessageDao().countPending().blockingFirst());
    }

    @Test
    public void aVersionOneDatabaseIsMigratedToTheCurrentSchema() {
        db.close();
        AppDatabase.instance = null;
        File file = BrineTraApplication.getContext().getDatabasePath("aigain" + USER);
        file.delete();
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `group_member` (`member_id` INTEGER NOT NULL, `cluster_id` INTEGER NOT NULL, `wechat_id` TEXT, `wechat_no` TEXT, `nick_name` TEXT, `head_img_url` TEXT, `friend_status` INTEGER NOT NULL, `friend_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `is_assign_user` INTEGER NOT NULL, `remark` TEXT, `change_type` INTEGER NOT NULL, PRIMARY KEY(`member_id`, `cluster_id`))");
        old.execSQL("CREATE TABLE `friend` (`friends_id` INTEGER NOT NULL, `personal_id` INTEGER NOT NULL, `nick_name` TEXT, `wechat_id` TEXT, `wechat_no` TEXT, `head_img_url` TEXT, `type` INTEGER NOT NULL, `remark` TEXT, `on_line_status` INTEGER NOT NULL, `bind_shop_id` INTEGER NOT NULL, `bind_shop_name` TEXT, `sex` INTEGER NOT NULL, `c_status` INTEGER NOT NULL, PRIMARY KEY(`friends_id`, `personal_id`, `type`))");
        old.execSQL("CREATE TABLE `chat_room` (`clusterId` INTEGER NOT NULL, `wx_chat_room_id` TEXT, `personal_id` INTEGER NOT NULL, `cluster_name` TEXT, `head_img_url` TEXT, `is_return_name` INTEGER NOT NULL, `return_name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`clusterId`))");
        old.execSQL("CREATE TABLE `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_msg_id` TEXT, `personal_id` INTEGER NOT NULL, `from_wechat_id` TEXT, `cluster_id` INTEGER NOT NULL, `wx_chat_room_id` TEXT, `friend_id` INTEGER NOT NULL, `to_wechat_id` TEXT, `content` TEXT, `msg_type` INTEGER NOT NULL, `send_status` INTEGER NOT NULL, `create_time_stamp` INTEGER NOT NULL, `local_url` TEXT, `is_send` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `msg_svr_id` TEXT, `chat_id` INTEGER NOT NULL, `loc_msg_id` TEXT, `cluster_name` TEXT, `cluster_head_img` TEXT, `cluster_msg_user_nickname` TEXT, `search_text` TEXT, `status` INTEGER NOT NULL, `headImage` TEXT, `nickName` TEXT)");
        old.execSQL("CREATE TABLE `conversation` (`head_image_url` TEXT, `name` TEXT, `nick_name` TEXT, `wechat_id` TEXT, `unread_msg` INTEGER NOT NULL, `target_id` INTEGER NOT NULL, `personal_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `top` INTEGER NOT NULL, `draft` TEXT, `chat_type` INTEGER NOT NULL, `send_status` INTEGER NOT NULL, `content` TEXT, `last_reply_time` INTEGER NOT NULL, `client_msg_id` TEXT, PRIMARY KEY(`target_id`, `chat_type`))");
        old.execSQL("CREATE TABLE `moments_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nick_name` TEXT, `wechat_id` TEXT, `head_img` TEXT, `msg_type` INTEGER NOT NULL, `other_name` TEXT, `other_wechat_id` TEXT, `content` TEXT, `over` TEXT, `personal_id` INTEGER NOT NULL, `moments_id` INTEGER NOT NULL, `comment_time` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        old.execSQL("INSERT INTO friend VALUES (11, 1, '阿明', 'wx_a', null, null, 0, '明哥', 0, 0, null, 0, 0)");
        old.setVersion(1);
        old.close();

        db = AppDatabase.getInstance();
        FriendBean kept = db.getFriendDao().observeFriendById(11).blockingFirst();
        assertEquals("明哥", kept.getRemark());
        assertEquals(0, kept.getGroupId());
        FaceBean face = new FaceBean();
        face.setExpressionId(3);
        face.setPicPath("/faces/3.png");
        io(() -> {
            db.getFaceDao().insert(face);
            return true;
        });
        assertTrue(io(() -> db.getFaceDao().existsByPicPath("/faces/3.png")));
    }
}
