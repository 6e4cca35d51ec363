/*
 * Runs a prepared chat_room query and turns each result row into a ChatRoomBean, returning them as
 * a list. It is used as the body of a query that may run many times. It reaches the database
 * through ChatRoomDaoImpl.getDatabase. The bound statement is kept across runs and goes back to
 * Room's pool only when this object is finalized.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.ChatRoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ChatRoomListCallable implements Callable<List<ChatRoomBean>> {
  public ChatRoomListCallable(ChatRoomDaoImpl dao, RoomSQLiteQuery query) {
    this.database = dao;
    this.query = query;
  }

  public final RoomSQLiteQuery query;

  @Override
  public void finalize() {
    // The release waits for garbage collection, so the same bound statement can be run again on
    // each call while this callable is alive.
    query.release();
  }

  public final ChatRoomDaoImpl database;

  @Override
  public List<ChatRoomBean> call() throws Exception {
    // The query runs on whatever thread invokes call.
    final Cursor _cursor = ChatRoomDaoImpl.getDatabase(database).query(query);
    try {
      // Columns are looked up by name, so the query must return every one of these columns. If one
      // is missing, getColumnIndexOrThrow throws IllegalArgumentException.
      final int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("clusterId");
      final int _cursorIndexOfWxChatroomId = _cursor.getColumnIndexOrThrow("wx_chat_room_id");
      final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
      final int _cursorIndexOfClusterName = _cursor.getColumnIndexOrThrow("cluster_name");
      final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
      final int _cursorIndexOfIsReturnName = _cursor.getColumnIndexOrThrow("is_return_name");
      final int _cursorIndexOfReturnName = _cursor.getColumnIndexOrThrow("return_name");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      // The row count only sizes the list. An empty result gives an empty list, never null.
      final List<ChatRoomBean> _result = new ArrayList<ChatRoomBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatRoomBean _item;
        _item = new ChatRoomBean();
        _item.setClusterId(_cursor.getLong(_cursorIndexOfClusterId));
        _item.setWxChatroomId(_cursor.getString(_cursorIndexOfWxChatroomId));
        _item.setPersonalId(_cursor.getLong(_cursorIndexOfPersonalId));
        _item.setClusterName(_cursor.getString(_cursorIndexOfClusterName));
        _item.setHeadImgUrl(_cursor.getString(_cursorIndexOfHeadImgUrl));
        _item.setIsReturnName(_cursor.getLong(_cursorIndexOfIsReturnName));
        _item.setReturnName(_cursor.getString(_cursorIndexOfReturnName));
        // Status and group id are read as int, while the other numeric columns are read as long.
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when reading fails, but the query object is left open so it can
      // run again.
      _cursor.close();
    }
  }
}
