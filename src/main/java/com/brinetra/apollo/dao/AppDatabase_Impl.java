/*
 * Concrete AppDatabase that wires up Room's open helper, invalidation tracking, table clearing and
 * DAO creation. createOpenHelper wraps an AppDatabaseDelegate at version 3 in a RoomOpenHelper
 * with two fixed identity strings, then lets the configured factory build the SQLite helper. Each
 * DAO getter creates its implementation once, on first use, with double-checked locking on this
 * instance, and returns the cached object after that. The static accessors at the end give the
 * delegate the callbacks list, the database field and the invalidation-tracker setup it needs
 * while opening.
 */
package com.brinetra.apollo.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat.db.AppDatabaseDelegate;
import app.chat.db.ChatRoomDao;
import app.chat.db.ChatRoomDaoImpl;
import app.chat.db.ConversationDao;
import app.chat.db.ConversationDaoImpl;
import app.chat.db.FaceDao;
import app.chat.db.FaceDaoImpl;
import app.chat.db.FriendDao;
import app.chat.db.FriendRoomDao;
import app.chat.db.GroupMemberDao;
import app.chat.db.GroupMemberDaoImpl;
import app.chat.db.GroupsDao;
import app.chat.db.GroupsDaoImpl;
import app.chat.db.MessageDao;
import app.chat.db.MessageDaoImpl;
import app.chat.db.MomentsMessageDao;
import app.chat.db.MomentsMessageDaoImpl;

import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile and stays null until its getter's first call, then holds the same
   * object for the life of this database.
   */
  public volatile GroupMemberDao groupMemberDao;

  public volatile FriendDao friendDao;

  public volatile FaceDao faceDao;

  public volatile ConversationDao conversationDao;

  public volatile MessageDao messageDao;

  public volatile ChatRoomDao chatRoomDao;

  public volatile MomentsMessageDao momentsMessageDao;

  public volatile GroupsDao groupsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to the delegate equals the version declared on AppDatabase, so the helper
    // upgrades to that version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AppDatabaseDelegate(this, 3), "e9c0ef9503660a05a6afeccf049ede7e", "244b0ca88b90a6b309d6f515b24d7e15");
    // The file name comes from the configuration, which carries the name given to
    // Room.databaseBuilder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The helper is built once here and handed back for Room to hold for this database.
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only the tables listed here can be watched for changes, so a new entity table must be added
    // here for its change notifications to work.
    return new InvalidationTracker(this, "group_member","friend","chat_room","message","conversation","moments_message","groups","face");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless Room was configured to allow them, because the deletes
    // below block.
    super.assertNotMainThread();
    // The writable handle is taken before the transaction so the finally block can still
    // checkpoint and vacuum it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes run in one transaction, so a failure partway through rolls back every
      // table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `group_member`");
      _db.execSQL("DELETE FROM `friend`");
      _db.execSQL("DELETE FROM `chat_room`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `moments_message`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `face`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, then VACUUM runs only when no
      // outer transaction is open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GroupMemberDao getGroupMemberDao() {
    // Fast path without the lock. Every DAO getter below follows the same check, lock, recheck,
    // create pattern.
    if (groupMemberDao != null) {
      return groupMemberDao;
    } else {
      synchronized(this) {
        if(groupMemberDao == null) {
          groupMemberDao = new GroupMemberDaoImpl(this);
        }
        return groupMemberDao;
      }
    }
  }

  @Override
  public FriendDao getFriendDao() {
    if (friendDao != null) {
      return friendDao;
    } else {
      synchronized(this) {
        if(friendDao == null) {
          // The friend DAO is built from FriendRoomDao rather than a class named like the other
          // implementations.
          friendDao = new FriendRoomDao(this);
        }
        return friendDao;
      }
    }
  }

  @Override
  public FaceDao getFaceDao() {
    if (faceDao != null) {
      return faceDao;
    } else {
      synchronized(this) {
        if(faceDao == null) {
          faceDao = new FaceDaoImpl(this);
        }
        return faceDao;
      }
    }
  }

  @Override
  public ConversationDao getConversationDao() {
    if (conversationDao != null) {
      return conversationDao;
    } else {
      synchronized(this) {
        if(conversationDao == null) {
          conversationDao = new ConversationDaoImpl(this);
        }
        return conversationDao;
      }
    }
  }

  @Override
  public MessageDao getMessageDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new MessageDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  @Override
  public ChatRoomDao getChatRoomDao() {
    if (chatRoomDao != null) {
      return chatRoomDao;
    } else {
      synchronized(this) {
        if(chatRoomDao == null) {
          chatRoomDao = new ChatRoomDaoImpl(this);
        }
        return chatRoomDao;
      }
    }
  }

  @Override
  public MomentsMessageDao getMomentsMessageDao() {
    if (momentsMessageDao != null) {
      return momentsMessageDao;
    } else {
      synchronized(this) {
        if(momentsMessageDao == null) {
          momentsMessageDao = new MomentsMessageDaoImpl(this);
        }
        return momentsMessageDao;
      }
    }
  }

  @Override
  public GroupsDao getGroupsDao() {
    if (groupsDao != null) {
      return groupsDao;
    } else {
      synchronized(this) {
        if(groupsDao == null) {
          groupsDao = new GroupsDaoImpl(this);
        }
        return groupsDao;
      }
    }
  }

  // Accessors for AppDatabaseDelegate, which cannot reach RoomDatabase's protected members itself

  public static List<RoomDatabase.Callback> getCallbacks1(AppDatabase_Impl db) {
    // Returns the live callbacks field, not a copy. getCallbacks1 through getCallbacks6 all return
    // this same list.
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks2(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks3(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks4(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks5(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCallbacks6(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static void setDatabase(AppDatabase_Impl db, SupportSQLiteDatabase sqlDb) {
    // Sets the open SQLite database that RoomDatabase holds in its protected field.
    db.mDatabase = sqlDb;
  }

  public static void initInvalidationTracker(AppDatabase_Impl db, SupportSQLiteDatabase sqlDb) {
    // Passes the opened database to RoomDatabase's internal invalidation-tracker setup.
    db.internalInitInvalidationTracker(sqlDb);
  }
}
