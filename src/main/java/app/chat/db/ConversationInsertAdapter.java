/*
 * Room insertion adapter that writes a whole Conversation into all sixteen conversation columns,
 * replacing any row with the same key.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.Conversation;

public class ConversationInsertAdapter extends EntityInsertionAdapter<Conversation> {
  public final ConversationDaoImpl database;

  public ConversationInsertAdapter(ConversationDaoImpl database, RoomDatabase __db) {
    super(__db);
    this.database = database;
  }

  @Override
  public String createQuery() {
    // OR REPLACE deletes a row that clashes on a key or unique constraint before inserting, so the
    // new values win instead of the insert failing.
    return "INSERT OR REPLACE INTO `conversation`(`head_image_url`,`name`,`nick_name`,`wechat_id`,`unread_msg`,`target_id`,`personal_id`,`type`,`top`,`draft`,`chat_type`,`send_status`,`content`,`last_reply_time`,`client_msg_id`,`is_at_me`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Conversation value) {
    // Nullable strings are bound as SQL NULL because bindString does not accept null.
    if (value.getHeadImageUrl() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getHeadImageUrl());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getNickName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getNickName());
    }
    if (value.getWechatId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getWechatId());
    }
    // Each bind index must match its column's place in the INSERT column list above; these
    // primitive fields cannot be null and are bound directly.
    stmt.bindLong(5, value.getUnreadMsg());
    stmt.bindLong(6, value.getTargetId());
    stmt.bindLong(7, value.getPersonalId());
    stmt.bindLong(8, value.getType());
    stmt.bindLong(9, value.getTop());
    if (value.getDraft() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getDraft());
    }
    stmt.bindLong(11, value.getChatType());
    stmt.bindLong(12, value.getSendStatus());
    if (value.getContent() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getContent());
    }
    stmt.bindLong(14, value.getLastReplyTime());
    if (value.getClientMsgId() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getClientMsgId());
    }
    final int _tmp;
    // SQLite has no boolean type, so isAtMe is stored as 1 or 0; ConversationListQuery reads any
    // non-zero value back as true.
    _tmp = value.isAtMe() ? 1 : 0;
    stmt.bindLong(16, _tmp);
  }
}
