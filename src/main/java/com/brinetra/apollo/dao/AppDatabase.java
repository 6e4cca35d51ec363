/*
 * Room database over eight entity tables at schema version 3, kept as one process-wide instance
 * for the signed-in user. getDatabase builds it lazily with double-checked locking on the class,
 * names the file by a fixed prefix plus the session's user id, and registers the 1-to-2 and 2-to-3
 * migrations. getInstance calls getDatabase with the application context. switchUser closes any
 * open instance and builds a fresh one for the given user id.
 */
package com.brinetra.apollo.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import app.chat.db.ChatRoomDao;
import app.chat.db.ConversationDao;
import app.chat.db.FaceDao;
import app.chat.db.FaceTableMigration;
import app.chat.db.FriendDao;
import app.chat.db.GroupMemberDao;
import app.chat.db.GroupsDao;
import app.chat.db.GroupsSchemaMigration;
import app.chat.db.MessageDao;
import app.chat.db.MomentsMessageDao;
import app.util.UserSession;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.bean.GroupsBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.MomentsMessageBean;

@Database(entities = {GroupMemberBean.class, FriendBean.class, ChatRoomBean.class, Message.class
        , Conversation.class, MomentsMessageBean.class, GroupsBean.class, FaceBean.class}, version = 3)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile so that the unlocked first null check in getDatabase sees a fully built instance
    // published by another thread.
    public static volatile AppDatabase instance;

    public abstract GroupMemberDao getGroupMemberDao();

    public abstract FriendDao getFriendDao();

    public abstract FaceDao getFaceDao();

    public abstract MessageDao getMessageDao();

    public abstract ConversationDao getConversationDao();

    public abstract GroupsDao getGroupsDao();

    public abstract ChatRoomDao getChatRoomDao();

    public abstract MomentsMessageDao getMomentsMessageDao();

    // The same DAOs under the short names the Kotlin-born callers use

    public FriendDao friendDao() {
        // Each alias delegates to its getter, so both names return the same cached DAO from the
        // implementation.
        return getFriendDao();
    }

    public FaceDao faceDao() {
        return getFaceDao();
    }

    public GroupsDao groupsDao() {
        return getGroupsDao();
    }

    public ConversationDao conversationDao() {
        return getConversationDao();
    }

    public MessageDao messageDao() {
        return getMessageDao();
    }

    public ChatRoomDao chatRoomDao() {
        return getChatRoomDao();
    }

    public GroupMemberDao groupMemberDao() {
        return getGroupMemberDao();
    }

    public MomentsMessageDao momentsMessageDao() {
        return getMomentsMessageDao();
    }


    public static AppDatabase getDatabase(Context context) {
        // The fast path skips the lock once the instance exists, and the second check inside the
        // lock stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is used so the database never holds on to a
                    // shorter-lived component's context.
                    Context appContext = context.getApplicationContext();
                    // The user id is read from UserSession only on the first build and becomes
                    // part of the file name, so user 42 opens "aigain42".
                    long userId = UserSession.getInstance().getUser().getUserId();
                    // The migrations must chain from each older version up to 3, or Room fails to
                    // open a file stored at a version with no path.
                    instance = Room.databaseBuilder(appContext, AppDatabase.class,
                            "aigain" + userId)
                            .addMigrations(getMigration1To2(),
                                    getMigration2To3()).build();
                }
            }
        }
        return instance;
    }

    public static AppDatabase getInstance() {
        // Uses the application-wide context, so callers need no Context of their own.
        return getDatabase(BrineTraApplication.getContext());
    }

    // 数据库迁移：版本1到版本2
    public static Migration getMigration1To2() {
        return new GroupsSchemaMigration(1, 2);
    }

    // Both builders call this, so a change to the 2-to-3 step applies on first open and on user
    // switches alike.
    public static Migration getMigration2To3() {
        return new FaceTableMigration(2, 3);
    }

    // Synchronized on the class, the same lock getDatabase takes to build, so a switch and a first
    // build cannot interleave. It always builds a new instance, even for the same user id and even
    // when none was open.
    public static synchronized void switchUser(long userId) {
        if (instance != null) {
            // 1. 先释放资源
            instance.close();
            // 2. 安全置空
            instance = null;
        }
        // 3. 创建新数据库实例
        instance = Room.databaseBuilder(BrineTraApplication.getContext(),
                        AppDatabase.class, "aigain" + userId)
                .addMigrations(getMigration1To2(), getMigration2To3())
                .build();
    }
}
