/*
 * Executes a bound Room statement and builds one ChatRoomBean from the first result row, returning
 * null when the result is empty. Column names and setter mapping are the same as in
 * ChatRoomFirstQuery, so both classes need the same edits when chat room columns change. The
 * owning DAO supplies the database through ChatRoomDaoImpl.getDatabase. The statement lives as
 * long as this Callable and is released in finalize, not after each call().
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.ChatRoomBean;

import java.util.concurrent.Callable;

public class ChatRoomLookupQuery implements Callable<ChatRoomBean> {
  /**
   * Statement whose arguments were bound by the caller; released once, in finalize.
   */
  public final RoomSQLiteQuery _statement;

  public final ChatRoomDaoImpl __db;

  public ChatRoomLookupQuery(ChatRoomDaoImpl __db, RoomSQLiteQuery _statement) {
    this.__db = __db;
    this._statement = _statement;
  }

  @Override
  public void finalize() {
    // Because release happens here rather than in call(), calling call() twice re-runs the same
    // bound query.
    _statement.release();
  }

  @Override
  public ChatRoomBean call() throws Exception {
    final Cursor _cursor = ChatRoomDaoImpl.getDatabase(__db).query(_statement);
    try {
      // getColumnIndexOrThrow makes a result set without any of these names fail fast with an
      // exception.
      final int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("clusterId");
      final int _cursorIndexOfWxChatroomId = _cursor.getColumnIndexOrThrow("wx_chat_room_id");
      final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
      final int _cursorIndexOfClusterName = _cursor.getColumnIndexOrThrow("cluster_name");
      final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
      final int _cursorIndexOfIsReturnName = _cursor.getColumnIndexOrThrow("is_return_name");
      final int _cursorIndexOfReturnName = _cursor.getColumnIndexOrThrow("return_name");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final ChatRoomBean _result;
      // Only the first row is read. With no rows the method returns null, so callers must handle a
      // missing room.
      if(_cursor.moveToFirst()) {
        _result = new ChatRoomBean();
        final long _tmpClusterId;
        _tmpClusterId = _cursor.getLong(_cursorIndexOfClusterId);
        _result.setClusterId(_tmpClusterId);
        final String _tmpWxChatroomId;
        _tmpWxChatroomId = _cursor.getString(_cursorIndexOfWxChatroomId);
        _result.setWxChatroomId(_tmpWxChatroomId);
        final long _tmpPersonalId;
        _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
        _result.setPersonalId(_tmpPersonalId);
        final String _tmpClusterName;
        _tmpClusterName = _cursor.getString(_cursorIndexOfClusterName);
        _result.setClusterName(_tmpClusterName);
        final String _tmpHeadImgUrl;
        _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
        _result.setHeadImgUrl(_tmpHeadImgUrl);
        final long _tmpIsReturnName;
        _tmpIsReturnName = _cursor.getLong(_cursorIndexOfIsReturnName);
        _result.setIsReturnName(_tmpIsReturnName);
        final String _tmpReturnName;
        _tmpReturnName = _cursor.getString(_cursorIndexOfReturnName);
        _result.setReturnName(_tmpReturnName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block ensures the cursor is closed even when reading a column throws.
      _cursor.close();
    }
  }
}
