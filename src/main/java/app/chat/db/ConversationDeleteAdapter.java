/*
 * Room deletion adapter that removes one conversation row, identified by the target id and chat
 * type of a given Conversation.
 */
package app.chat.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.Conversation;

public class ConversationDeleteAdapter extends EntityDeletionOrUpdateAdapter<Conversation> {
  public final ConversationDaoImpl database;

  public ConversationDeleteAdapter(ConversationDaoImpl database, RoomDatabase __db) {
    super(__db);
    this.database = database;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `conversation` WHERE `target_id` = ? AND `chat_type` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Conversation value) {
    // Indexes follow the placeholders in createQuery: 1 is target_id, 2 is chat_type.
    stmt.bindLong(1, value.getTargetId());
    stmt.bindLong(2, value.getChatType());
  }
}
