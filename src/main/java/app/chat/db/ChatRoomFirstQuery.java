/*
 * Runs a prepared Room statement against chat room data and turns the first row of the result into
 * a ChatRoomBean, or gives null when no row matches. It is a Callable, so an executor or reactive
 * wrapper can run call() later. The database comes from ChatRoomDaoImpl.getDatabase. The statement
 * is released only when this object is finalized, so call() can run again with the same bound
 * arguments.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.ChatRoomBean;

import java.util.concurrent.Callable;

public class ChatRoomFirstQuery implements Callable<ChatRoomBean> {
  /**
   * Bound query whose arguments are set before construction; this object owns it and hands it back
   * through release().
   */
  public final RoomSQLiteQuery _statement;

  public final ChatRoomDaoImpl __db;

  public ChatRoomFirstQuery(ChatRoomDaoImpl __db, RoomSQLiteQuery _statement) {
    this.__db = __db;
    this._statement = _statement;
  }

  @Override
  public void finalize() {
    // Release happens at garbage collection and not at the end of call(), because a repeated
    // call() still needs the statement.
    _statement.release();
  }

  @Override
  public ChatRoomBean call() throws Exception {
    final Cursor _cursor = ChatRoomDaoImpl.getDatabase(__db).query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. A statement that does
      // not project all nine of these columns throws here, so no half-filled bean is returned.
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
      // moveToFirst is false on an empty result, which gives null. If the query yields several
      // rows, only the first is mapped and the rest are ignored.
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
      // Closing in finally frees the cursor both when the mapping succeeds and when a column
      // lookup or read throws.
      _cursor.close();
    }
  }
}
