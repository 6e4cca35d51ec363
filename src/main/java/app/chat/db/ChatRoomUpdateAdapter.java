/*
 * Maps a ChatRoomBean onto an update that rewrites all nine columns of the chat_room row with the
 * same clusterId. Room calls bind for each entity and adds up the changed-row counts.
 */
package app.chat.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.ChatRoomBean;

public class ChatRoomUpdateAdapter extends EntityDeletionOrUpdateAdapter<ChatRoomBean> {
  public ChatRoomUpdateAdapter(ChatRoomDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE means that if the new values collide with a unique constraint on some other row,
    // that other row is deleted and the update goes ahead.
    return "UPDATE OR REPLACE `chat_room` SET `clusterId` = ?,`wx_chat_room_id` = ?,`personal_id` = ?,`cluster_name` = ?,`head_img_url` = ?,`is_return_name` = ?,`return_name` = ?,`status` = ?,`group_id` = ? WHERE `clusterId` = ?";
  }

  public final ChatRoomDaoImpl dao;

  @Override
  public void bind(SupportSQLiteStatement stmt, ChatRoomBean value) {
    // Parameters 1 to 9 carry the new values, in the same order and with the same null handling as
    // the insert adapter.
    stmt.bindLong(1, value.getClusterId());
    if (value.getWxChatroomId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getWxChatroomId());
    }
    stmt.bindLong(3, value.getPersonalId());
    if (value.getClusterName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getClusterName());
    }
    if (value.getHeadImgUrl() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getHeadImgUrl());
    }
    stmt.bindLong(6, value.getIsReturnName());
    if (value.getReturnName() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getReturnName());
    }
    stmt.bindLong(8, value.getStatus());
    stmt.bindLong(9, value.getGroupId());
    // The WHERE key reuses the same clusterId as parameter 1, so the key column is written back
    // with its own value and a row never moves to a new id.
    stmt.bindLong(10, value.getClusterId());
  }
}
