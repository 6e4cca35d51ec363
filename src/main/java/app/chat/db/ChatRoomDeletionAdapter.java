/*
 * Feeds a chat room's clusterId into a one-row delete for Room's delete path. Only the key is
 * bound, so the bean's other fields have no effect.
 */
package app.chat.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.ChatRoomBean;

public class ChatRoomDeletionAdapter extends EntityDeletionOrUpdateAdapter<ChatRoomBean> {
  public ChatRoomDeletionAdapter(ChatRoomDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `chat_room` WHERE `clusterId` = ?";
  }

  public final ChatRoomDaoImpl dao;

  @Override
  public void bind(SupportSQLiteStatement stmt, ChatRoomBean value) {
    // Fills the single placeholder in the WHERE clause.
    stmt.bindLong(1, value.getClusterId());
  }
}
