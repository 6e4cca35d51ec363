/*
 * Defines the on-disk schema for eight chat tables and carries it through Room's open-helper
 * lifecycle. createAllTables builds every table plus the room_master_table row that holds the
 * schema identity hash, and dropAllTables removes the eight data tables. validateMigration builds
 * an expected TableInfo for each table and compares it with what TableInfo.read finds in the file.
 * onCreate and onOpen pass the event on to the callback lists reached through the AppDatabase_Impl
 * held in the database field. The CREATE statements and the validation maps describe the same
 * columns, so a change to one must be copied to the other or validation throws.
 */
package app.chat.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brinetra.apollo.dao.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's RoomOpenHelper calls these overridden hooks at fixed points: createAllTables then
 * onCreate for a new file, validateMigration after migrations, and onOpen on each open. The
 * version given to the superclass is the schema version that helper works with.
 */
public class AppDatabaseDelegate extends RoomOpenHelper.Delegate {

    /**
     * Assigned once in the constructor and never changed; every static AppDatabase_Impl accessor
     * below takes it as the instance to read callbacks from or write the opened handle into.
     */
    public final AppDatabase_Impl database;

    /**
     * The version goes straight to the Delegate superclass; this class keeps no copy of its own.
     */
    public AppDatabaseDelegate(AppDatabase_Impl database1,final int version) {
        super(version);
        database = database1;
    }

    /**
     * Room calls this when the file is first created and, after dropAllTables, when it rebuilds
     * the schema. Each statement uses IF NOT EXISTS, so a table already present keeps its old
     * shape untouched; validateMigration is what catches such a leftover.
     */
    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
        // The composite key (member_id, cluster_id) allows the same member_id in many clusters but
        // only one row per pair; inserting an existing pair hits a key conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS `group_member` (`member_id` INTEGER NOT NULL, `cluster_id` INTEGER NOT NULL, `wechat_id` TEXT, `wechat_no` TEXT, `nick_name` TEXT, `head_img_url` TEXT, `friend_status` INTEGER NOT NULL, `friend_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `is_assign_user` INTEGER NOT NULL, `remark` TEXT, `change_type` INTEGER NOT NULL, PRIMARY KEY(`member_id`, `cluster_id`))");
        // Three-column key: the same friends_id and personal_id may appear once for each distinct
        // type value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `friend` (`friends_id` INTEGER NOT NULL, `personal_id` INTEGER NOT NULL, `nick_name` TEXT, `wechat_id` TEXT, `wechat_no` TEXT, `head_img_url` TEXT, `type` INTEGER NOT NULL, `remark` TEXT, `on_line_status` INTEGER NOT NULL, `bind_shop_id` INTEGER NOT NULL, `bind_shop_name` TEXT, `sex` INTEGER NOT NULL, `c_status` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`friends_id`, `personal_id`, `type`))");
        // The key column is spelled clusterId in camelCase, unlike cluster_id in group_member and
        // message. The validation map uses the same spelling, and the two must stay identical.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_room` (`clusterId` INTEGER NOT NULL, `wx_chat_room_id` TEXT, `personal_id` INTEGER NOT NULL, `cluster_name` TEXT, `head_img_url` TEXT, `is_return_name` INTEGER NOT NULL, `return_name` TEXT, `status` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`clusterId`))");
        // id is AUTOINCREMENT, so SQLite hands out increasing ids and does not reuse those of
        // deleted rows. headImage and nickName are camelCase while the other columns use
        // underscores.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_msg_id` TEXT, `personal_id` INTEGER NOT NULL, `from_wechat_id` TEXT, `cluster_id` INTEGER NOT NULL, `wx_chat_room_id` TEXT, `friend_id` INTEGER NOT NULL, `to_wechat_id` TEXT, `content` TEXT, `msg_type` INTEGER NOT NULL, `send_status` INTEGER NOT NULL, `create_time_stamp` INTEGER NOT NULL, `local_url` TEXT, `is_send` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `msg_svr_id` TEXT, `chat_id` INTEGER NOT NULL, `loc_msg_id` TEXT, `cluster_name` TEXT, `cluster_head_img` TEXT, `cluster_msg_user_nickname` TEXT, `search_text` TEXT, `status` INTEGER NOT NULL, `at_wx_ids` TEXT, `headImage` TEXT, `nickName` TEXT)");
        // Keyed on (target_id, chat_type) rather than on a single id, so one target_id can own a
        // separate conversation row for each chat_type. The key columns sit sixth and eleventh in
        // the column list.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`head_image_url` TEXT, `name` TEXT, `nick_name` TEXT, `wechat_id` TEXT, `unread_msg` INTEGER NOT NULL, `target_id` INTEGER NOT NULL, `personal_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `top` INTEGER NOT NULL, `draft` TEXT, `chat_type` INTEGER NOT NULL, `send_status` INTEGER NOT NULL, `content` TEXT, `last_reply_time` INTEGER NOT NULL, `client_msg_id` TEXT, `is_at_me` INTEGER NOT NULL, PRIMARY KEY(`target_id`, `chat_type`))");
        // Like message, this table relies on an AUTOINCREMENT id rather than a key taken from the
        // data.
        db.execSQL("CREATE TABLE IF NOT EXISTS `moments_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nick_name` TEXT, `wechat_id` TEXT, `head_img` TEXT, `msg_type` INTEGER NOT NULL, `other_name` TEXT, `other_wechat_id` TEXT, `content` TEXT, `over` TEXT, `personal_id` INTEGER NOT NULL, `moments_id` INTEGER NOT NULL, `comment_time` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`group_id` INTEGER NOT NULL, `group_name` TEXT, `remark` TEXT, `group_type` INTEGER NOT NULL, PRIMARY KEY(`group_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `face` (`expression_id` INTEGER NOT NULL, `pic_path` TEXT, `create_time` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`expression_id`))");
        // room_master_table is not in dropAllTables, so it survives a rebuild. Its CREATE is
        // guarded and the next statement overwrites its row rather than adding one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id keeps exactly one row however often this runs. On
        // open, Room compares the stored hash with the one it expects, and a mismatch stops the
        // open, so this string has to change together with the schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e9c0ef9503660a05a6afeccf049ede7e\")");
    }

    /**
     * Drops only the eight data tables, each guarded by IF EXISTS so a missing table is not an
     * error. Every row in them is lost, and createAllTables then recreates the tables empty.
     */
    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `group_member`");
        db.execSQL("DROP TABLE IF EXISTS `friend`");
        db.execSQL("DROP TABLE IF EXISTS `chat_room`");
        db.execSQL("DROP TABLE IF EXISTS `message`");
        db.execSQL("DROP TABLE IF EXISTS `conversation`");
        db.execSQL("DROP TABLE IF EXISTS `moments_message`");
        db.execSQL("DROP TABLE IF EXISTS `groups`");
        db.execSQL("DROP TABLE IF EXISTS `face`");
    }

    /**
     * Runs after createAllTables on a new file. The list size is read once, when the loop starts,
     * and each element at index 0 up to that size gets onCreate with the same handle.
     */
    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
        // A null from getCallbacks1 skips the loop entirely, so a database with no registered
        // callbacks creates without error.
        if (AppDatabase_Impl.getCallbacks1(database) != null) {
            for (int i = 0, size = AppDatabase_Impl.getCallbacks2(database).size(); i < size; i++) {
                AppDatabase_Impl.getCallbacks3(database).get(i).onCreate(db);
            }
        }
    }

    /**
     * Runs on every open, after any create or migration has finished.
     */
    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker set up before any callback runs, so by
        // the time callbacks see this db the database object already holds it.
        AppDatabase_Impl.setDatabase(database, db);
        AppDatabase_Impl.initInvalidationTracker(database, db);
        // Same null guard and fixed-size loop as onCreate, now calling onOpen on each element.
        if (AppDatabase_Impl.getCallbacks4(database) != null) {
            for (int i = 0, size = AppDatabase_Impl.getCallbacks5(database).size(); i < size; i++) {
                AppDatabase_Impl.getCallbacks6(database).get(i).onOpen(db);
            }
        }
    }

    /**
     * Checks the tables one at a time in a fixed order: group_member, friend, chat_room, message,
     * conversation, moments_message, groups, face. The first mismatch throws IllegalStateException
     * and the tables after it are not checked. Returning normally means all eight matched.
     */
    @Override
    public void validateMigration(final SupportSQLiteDatabase db) {
        // The initial capacity equals the column count, 12 here, as it does for every map below:
        // 14 for friend, 9, 26, 16, 13, 4 and 4.
        final HashMap<String, TableInfo.Column> _columnsGroupMember =
                new HashMap<String, TableInfo.Column>(12);
        // TableInfo.Column arguments are name, declared type, NOT NULL flag and 1-based
        // primary-key position, where 0 means the column is not part of the key. member_id 1 and
        // cluster_id 2 mirror PRIMARY KEY(`member_id`, `cluster_id`).
        _columnsGroupMember.put("member_id", new TableInfo.Column("member_id", "INTEGER", true, 1));
        _columnsGroupMember.put("cluster_id", new TableInfo.Column("cluster_id", "INTEGER", true, 2));
        // TEXT columns are declared without NOT NULL, hence false. For example, a migration that
        // recreates wechat_id as TEXT NOT NULL would make the comparison fail.
        _columnsGroupMember.put("wechat_id", new TableInfo.Column("wechat_id", "TEXT", false, 0));
        _columnsGroupMember.put("wechat_no", new TableInfo.Column("wechat_no", "TEXT", false, 0));
        _columnsGroupMember.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0));
        _columnsGroupMember.put("head_img_url", new TableInfo.Column("head_img_url", "TEXT", false, 0));
        _columnsGroupMember.put("friend_status", new TableInfo.Column("friend_status", "INTEGER", true, 0));
        _columnsGroupMember.put("friend_id", new TableInfo.Column("friend_id", "INTEGER", true, 0));
        _columnsGroupMember.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsGroupMember.put("is_assign_user", new TableInfo.Column("is_assign_user", "INTEGER", true, 0));
        _columnsGroupMember.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsGroupMember.put("change_type", new TableInfo.Column("change_type", "INTEGER", true, 0));
        // Both sets are empty because the CREATE statement declares no foreign keys and no
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupMember = new TableInfo("group_member", _columnsGroupMember, _foreignKeysGroupMember, _indicesGroupMember);
        // Reads the real column layout of group_member from the open database, after whatever
        // migrations have run.
        final TableInfo _existingGroupMember = TableInfo.read(db, "group_member");
        // Any difference in a column's name, type, nullability or key position makes the objects
        // unequal. The exception text prints the expected and found forms one after the other, for
        // comparison.
        if (!_infoGroupMember.equals(_existingGroupMember)) {
            throw new IllegalStateException("Migration didn't properly handle group_member(com.brinetra.apollo.bean.GroupMemberBean).\n"
                    + " Expected:\n" + _infoGroupMember + "\n"
                    + " Found:\n" + _existingGroupMember);
        }
        final HashMap<String, TableInfo.Column> _columnsFriend =
                new HashMap<String, TableInfo.Column>(14);
        // friends_id, personal_id and type take key positions 1, 2 and 3, matching the PRIMARY KEY
        // order in the CREATE statement.
        _columnsFriend.put("friends_id", new TableInfo.Column("friends_id", "INTEGER", true, 1));
        _columnsFriend.put("personal_id", new TableInfo.Column("personal_id", "INTEGER", true, 2));
        _columnsFriend.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0));
        _columnsFriend.put("wechat_id", new TableInfo.Column("wechat_id", "TEXT", false, 0));
        _columnsFriend.put("wechat_no", new TableInfo.Column("wechat_no", "TEXT", false, 0));
        _columnsFriend.put("head_img_url", new TableInfo.Column("head_img_url", "TEXT", false, 0));
        // type is the seventh column but third in the key, which shows that the position argument
        // follows PRIMARY KEY order, not column order.
        _columnsFriend.put("type", new TableInfo.Column("type", "INTEGER", true, 3));
        _columnsFriend.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsFriend.put("on_line_status", new TableInfo.Column("on_line_status", "INTEGER", true, 0));
        _columnsFriend.put("bind_shop_id", new TableInfo.Column("bind_shop_id", "INTEGER", true, 0));
        _columnsFriend.put("bind_shop_name", new TableInfo.Column("bind_shop_name", "TEXT", false, 0));
        _columnsFriend.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
        _columnsFriend.put("c_status", new TableInfo.Column("c_status", "INTEGER", true, 0));
        _columnsFriend.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriend = new TableInfo("friend", _columnsFriend, _foreignKeysFriend, _indicesFriend);
        final TableInfo _existingFriend = TableInfo.read(db, "friend");
        if (!_infoFriend.equals(_existingFriend)) {
            throw new IllegalStateException("Migration didn't properly handle friend(com.brinetra.apollo.bean.FriendBean).\n"
                    + " Expected:\n" + _infoFriend + "\n"
                    + " Found:\n" + _existingFriend);
        }
        final HashMap<String, TableInfo.Column> _columnsChatRoom =
                new HashMap<String, TableInfo.Column>(9);
        // The map key, the column name and the CREATE statement all use clusterId. Writing
        // cluster_id here would make every validation of chat_room fail.
        _columnsChatRoom.put("clusterId", new TableInfo.Column("clusterId", "INTEGER", true, 1));
        _columnsChatRoom.put("wx_chat_room_id", new TableInfo.Column("wx_chat_room_id", "TEXT", false, 0));
        _columnsChatRoom.put("personal_id", new TableInfo.Column("personal_id", "INTEGER", true, 0));
        _columnsChatRoom.put("cluster_name", new TableInfo.Column("cluster_name", "TEXT", false, 0));
        _columnsChatRoom.put("head_img_url", new TableInfo.Column("head_img_url", "TEXT", false, 0));
        _columnsChatRoom.put("is_return_name", new TableInfo.Column("is_return_name", "INTEGER", true, 0));
        _columnsChatRoom.put("return_name", new TableInfo.Column("return_name", "TEXT", false, 0));
        _columnsChatRoom.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsChatRoom.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRoom = new TableInfo("chat_room", _columnsChatRoom, _foreignKeysChatRoom, _indicesChatRoom);
        final TableInfo _existingChatRoom = TableInfo.read(db, "chat_room");
        if (!_infoChatRoom.equals(_existingChatRoom)) {
            throw new IllegalStateException("Migration didn't properly handle chat_room(com.brinetra.apollo.bean.ChatRoomBean).\n"
                    + " Expected:\n" + _infoChatRoom + "\n"
                    + " Found:\n" + _existingChatRoom);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage =
                new HashMap<String, TableInfo.Column>(26);
        // id is marked as key position 1 to match its inline PRIMARY KEY AUTOINCREMENT
        // declaration.
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMessage.put("client_msg_id", new TableInfo.Column("client_msg_id", "TEXT", false, 0));
        _columnsMessage.put("personal_id", new TableInfo.Column("personal_id", "INTEGER", true, 0));
        _columnsMessage.put("from_wechat_id", new TableInfo.Column("from_wechat_id", "TEXT", false, 0));
        _columnsMessage.put("cluster_id", new TableInfo.Column("cluster_id", "INTEGER", true, 0));
        _columnsMessage.put("wx_chat_room_id", new TableInfo.Column("wx_chat_room_id", "TEXT", false, 0));
        _columnsMessage.put("friend_id", new TableInfo.Column("friend_id", "INTEGER", true, 0));
        _columnsMessage.put("to_wechat_id", new TableInfo.Column("to_wechat_id", "TEXT", false, 0));
        _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsMessage.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", true, 0));
        _columnsMessage.put("send_status", new TableInfo.Column("send_status", "INTEGER", true, 0));
        _columnsMessage.put("create_time_stamp", new TableInfo.Column("create_time_stamp", "INTEGER", true, 0));
        _columnsMessage.put("local_url", new TableInfo.Column("local_url", "TEXT", false, 0));
        _columnsMessage.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0));
        _columnsMessage.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsMessage.put("msg_svr_id", new TableInfo.Column("msg_svr_id", "TEXT", false, 0));
        _columnsMessage.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 0));
        _columnsMessage.put("loc_msg_id", new TableInfo.Column("loc_msg_id", "TEXT", false, 0));
        _columnsMessage.put("cluster_name", new TableInfo.Column("cluster_name", "TEXT", false, 0));
        _columnsMessage.put("cluster_head_img", new TableInfo.Column("cluster_head_img", "TEXT", false, 0));
        _columnsMessage.put("cluster_msg_user_nickname", new TableInfo.Column("cluster_msg_user_nickname", "TEXT", false, 0));
        _columnsMessage.put("search_text", new TableInfo.Column("search_text", "TEXT", false, 0));
        _columnsMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsMessage.put("at_wx_ids", new TableInfo.Column("at_wx_ids", "TEXT", false, 0));
        // Names are compared exactly, so headImage and nickName must keep their camelCase form
        // here and in the CREATE statement alike.
        _columnsMessage.put("headImage", new TableInfo.Column("headImage", "TEXT", false, 0));
        _columnsMessage.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
            throw new IllegalStateException("Migration didn't properly handle message(com.brinetra.apollo.bean.Message).\n"
                    + " Expected:\n" + _infoMessage + "\n"
                    + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsConversation =
                new HashMap<String, TableInfo.Column>(16);
        _columnsConversation.put("head_image_url", new TableInfo.Column("head_image_url", "TEXT", false, 0));
        _columnsConversation.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsConversation.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0));
        _columnsConversation.put("wechat_id", new TableInfo.Column("wechat_id", "TEXT", false, 0));
        _columnsConversation.put("unread_msg", new TableInfo.Column("unread_msg", "INTEGER", true, 0));
        // target_id is key position 1 and chat_type, further down, is position 2, matching PRIMARY
        // KEY(`target_id`, `chat_type`).
        _columnsConversation.put("target_id", new TableInfo.Column("target_id", "INTEGER", true, 1));
        _columnsConversation.put("personal_id", new TableInfo.Column("personal_id", "INTEGER", true, 0));
        _columnsConversation.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsConversation.put("top", new TableInfo.Column("top", "INTEGER", true, 0));
        _columnsConversation.put("draft", new TableInfo.Column("draft", "TEXT", false, 0));
        _columnsConversation.put("chat_type", new TableInfo.Column("chat_type", "INTEGER", true, 2));
        _columnsConversation.put("send_status", new TableInfo.Column("send_status", "INTEGER", true, 0));
        _columnsConversation.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsConversation.put("last_reply_time", new TableInfo.Column("last_reply_time", "INTEGER", true, 0));
        _columnsConversation.put("client_msg_id", new TableInfo.Column("client_msg_id", "TEXT", false, 0));
        _columnsConversation.put("is_at_me", new TableInfo.Column("is_at_me", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(db, "conversation");
        if (!_infoConversation.equals(_existingConversation)) {
            throw new IllegalStateException("Migration didn't properly handle conversation(com.brinetra.apollo.bean.Conversation).\n"
                    + " Expected:\n" + _infoConversation + "\n"
                    + " Found:\n" + _existingConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsMomentsMessage =
                new HashMap<String, TableInfo.Column>(13);
        // Single-column key on the AUTOINCREMENT id, as in message.
        _columnsMomentsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMomentsMessage.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0));
        _columnsMomentsMessage.put("wechat_id", new TableInfo.Column("wechat_id", "TEXT", false, 0));
        _columnsMomentsMessage.put("head_img", new TableInfo.Column("head_img", "TEXT", false, 0));
        _columnsMomentsMessage.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", true, 0));
        _columnsMomentsMessage.put("other_name", new TableInfo.Column("other_name", "TEXT", false, 0));
        _columnsMomentsMessage.put("other_wechat_id", new TableInfo.Column("other_wechat_id", "TEXT", false, 0));
        _columnsMomentsMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsMomentsMessage.put("over", new TableInfo.Column("over", "TEXT", false, 0));
        _columnsMomentsMessage.put("personal_id", new TableInfo.Column("personal_id", "INTEGER", true, 0));
        _columnsMomentsMessage.put("moments_id", new TableInfo.Column("moments_id", "INTEGER", true, 0));
        _columnsMomentsMessage.put("comment_time", new TableInfo.Column("comment_time", "INTEGER", true, 0));
        _columnsMomentsMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMomentsMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMomentsMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMomentsMessage = new TableInfo("moments_message", _columnsMomentsMessage, _foreignKeysMomentsMessage, _indicesMomentsMessage);
        final TableInfo _existingMomentsMessage = TableInfo.read(db, "moments_message");
        if (!_infoMomentsMessage.equals(_existingMomentsMessage)) {
            throw new IllegalStateException("Migration didn't properly handle moments_message(com.brinetra.apollo.bean.MomentsMessageBean).\n"
                    + " Expected:\n" + _infoMomentsMessage + "\n"
                    + " Found:\n" + _existingMomentsMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsGroups =
                new HashMap<String, TableInfo.Column>(4);
        // group_id alone is the key, so a groups table recreated with a composite key would fail
        // the check.
        _columnsGroups.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1));
        _columnsGroups.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0));
        _columnsGroups.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsGroups.put("group_type", new TableInfo.Column("group_type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(db, "groups");
        if (!_infoGroups.equals(_existingGroups)) {
            throw new IllegalStateException("Migration didn't properly handle groups(com.brinetra.apollo.bean.GroupsBean).\n"
                    + " Expected:\n" + _infoGroups + "\n"
                    + " Found:\n" + _existingGroups);
        }
        final HashMap<String, TableInfo.Column> _columnsFace =
                new HashMap<String, TableInfo.Column>(4);
        // expression_id alone is the key. create_time is declared TEXT here and in the CREATE
        // statement, unlike the INTEGER time columns of other tables.
        _columnsFace.put("expression_id", new TableInfo.Column("expression_id", "INTEGER", true, 1));
        _columnsFace.put("pic_path", new TableInfo.Column("pic_path", "TEXT", false, 0));
        _columnsFace.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0));
        _columnsFace.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFace = new TableInfo("face", _columnsFace, _foreignKeysFace, _indicesFace);
        final TableInfo _existingFace = TableInfo.read(db, "face");
        // Last comparison; getting past it means every table matches its expected layout.
        if (!_infoFace.equals(_existingFace)) {
            throw new IllegalStateException("Migration didn't properly handle face(com.brinetra.apollo.bean.FaceBean).\n"
                    + " Expected:\n" + _infoFace + "\n"
                    + " Found:\n" + _existingFace);
        }
    }
}
