/*
 * Maps a ChatRoomBean onto a nine-column insert into chat_room that replaces any conflicting row.
 * Room prepares this query and calls bind once for each entity it writes.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.ChatRoomBean;

public class ChatRoomInsertionAdapter extends EntityInsertionAdapter<ChatRoomBean> {
  public ChatRoomInsertionAdapter(ChatRoomDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // The column order here fixes the placeholder indexes 1 to 9 that bind uses, so both must
    // change together.
    return "INSERT OR REPLACE INTO `chat_room`(`clusterId`,`wx_chat_room_id`,`personal_id`,`cluster_name`,`head_img_url`,`is_return_name`,`return_name`,`status`,`group_id`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  public final ChatRoomDaoImpl dao;

  @Override
  public void bind(SupportSQLiteStatement stmt, ChatRoomBean value) {
    stmt.bindLong(1, value.getClusterId());
    // Absent strings are bound as SQL NULL, because the statement's bindString does not accept a
    // null value.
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
    // Numeric fields are bound directly as integers with no null check.
    stmt.bindLong(6, value.getIsReturnName());
    if (value.getReturnName() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getReturnName());
    }
    stmt.bindLong(8, value.getStatus());
    // Parameter 9 must stay last to line up with group_id in the column list.
    stmt.bindLong(9, value.getGroupId());
  }
}
