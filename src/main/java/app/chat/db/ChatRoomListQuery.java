/*
 * Runs a prepared Room statement and maps every row of its result into a ChatRoomBean, returning
 * the beans as a list in cursor order. The nine columns and their setters match the single-row
 * variants in this package, so a change to the chat room columns has to be made in all three. As a
 * Callable, it is run later by whoever owns it. The statement stays bound until finalize releases
 * it, so each call() re-runs the same query.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.ChatRoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ChatRoomListQuery implements Callable<List<ChatRoomBean>> {
  /**
   * Prepared statement owned by this object and released only in finalize.
   */
  public final RoomSQLiteQuery _statement;

  public final ChatRoomDaoImpl __db;

  public ChatRoomListQuery(ChatRoomDaoImpl __db, RoomSQLiteQuery _statement) {
    this.__db = __db;
    this._statement = _statement;
  }

  @Override
  public void finalize() {
    // Tied to garbage collection, so the statement outlives any number of call() invocations on
    // this instance.
    _statement.release();
  }

  @Override
  public List<ChatRoomBean> call() throws Exception {
    final Cursor _cursor = ChatRoomDaoImpl.getDatabase(__db).query(_statement);
    try {
      // Indices are resolved by name up front; a missing column throws before any bean is built.
      final int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("clusterId");
      final int _cursorIndexOfWxChatroomId = _cursor.getColumnIndexOrThrow("wx_chat_room_id");
      final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
      final int _cursorIndexOfClusterName = _cursor.getColumnIndexOrThrow("cluster_name");
      final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
      final int _cursorIndexOfIsReturnName = _cursor.getColumnIndexOrThrow("is_return_name");
      final int _cursorIndexOfReturnName = _cursor.getColumnIndexOrThrow("return_name");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      // The list is presized from the cursor's row count, so it does not grow while rows are
      // added. An empty result yields an empty list, never null.
      final List<ChatRoomBean> _result = new ArrayList<ChatRoomBean>(_cursor.getCount());
      // moveToNext starts before the first row, so the first iteration reads row 0. The loop ends
      // after the last row; with zero rows the body never runs.
      while(_cursor.moveToNext()) {
        final ChatRoomBean _item;
        _item = new ChatRoomBean();
        final long _tmpClusterId;
        _tmpClusterId = _cursor.getLong(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpWxChatroomId;
        _tmpWxChatroomId = _cursor.getString(_cursorIndexOfWxChatroomId);
        _item.setWxChatroomId(_tmpWxChatroomId);
        final long _tmpPersonalId;
        _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
        _item.setPersonalId(_tmpPersonalId);
        final String _tmpClusterName;
        _tmpClusterName = _cursor.getString(_cursorIndexOfClusterName);
        _item.setClusterName(_tmpClusterName);
        final String _tmpHeadImgUrl;
        _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
        _item.setHeadImgUrl(_tmpHeadImgUrl);
        final long _tmpIsReturnName;
        _tmpIsReturnName = _cursor.getLong(_cursorIndexOfIsReturnName);
        _item.setIsReturnName(_tmpIsReturnName);
        final String _tmpReturnName;
        _tmpReturnName = _cursor.getString(_cursorIndexOfReturnName);
        _item.setReturnName(_tmpReturnName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on every exit path, including exceptions raised while mapping a row.
      _cursor.close();
    }
  }
}
