/*
 * Reads at most one group_member row from a prepared Room query and maps it to a GroupMemberBean,
 * or returns null when nothing matches. call() gets the database through the DAO implementation,
 * resolves all twelve column positions by name, fills the bean from the first row and closes the
 * cursor in a finally block. The statement it holds is released only when this object is
 * finalized.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.GroupMemberBean;

import java.util.concurrent.Callable;

public class GroupMemberQuery implements Callable<GroupMemberBean> {
  /**
   * Already-bound query; this class executes it but never rebinds its arguments.
   */
  public final RoomSQLiteQuery _statement;

  public final GroupMemberDaoImpl __groupMemberDao_Impl;

  public GroupMemberQuery(GroupMemberDaoImpl groupMemberDao_Impl,
      RoomSQLiteQuery _statement) {
    this.__groupMemberDao_Impl = groupMemberDao_Impl;
    this._statement = _statement;
  }

  /**
   * Deferring release to finalization keeps the statement usable for repeated call() invocations
   * on the same instance.
   */
  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  public GroupMemberBean call() throws Exception {
    // Runs synchronously; if the query throws, no cursor exists and nothing needs closing.
    final Cursor _cursor = GroupMemberDaoImpl.getDatabase(__groupMemberDao_Impl).query(_statement);
    try {
      // Each lookup throws IllegalArgumentException when the column is absent, so a query
      // selecting fewer columns fails here rather than returning a partial bean.
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("member_id");
      final int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("cluster_id");
      final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
      final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
      final int _cursorIndexOfFriendStatus = _cursor.getColumnIndexOrThrow("friend_status");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("friend_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsAssignUser = _cursor.getColumnIndexOrThrow("is_assign_user");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfChangeType = _cursor.getColumnIndexOrThrow("change_type");
      final GroupMemberBean _result;
      // An empty result makes moveToFirst false and yields null; matching rows beyond the first
      // are ignored.
      if(_cursor.moveToFirst()) {
        _result = new GroupMemberBean();
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        _result.setMemberId(_tmpMemberId);
        final long _tmpClusterId;
        _tmpClusterId = _cursor.getLong(_cursorIndexOfClusterId);
        _result.setClusterId(_tmpClusterId);
        final String _tmpWechatId;
        _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
        _result.setWechatId(_tmpWechatId);
        final String _tmpWechatNo;
        _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
        _result.setWechatNo(_tmpWechatNo);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpHeadImgUrl;
        _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
        _result.setHeadImgUrl(_tmpHeadImgUrl);
        final int _tmpFriendStatus;
        _tmpFriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        _result.setFriendStatus(_tmpFriendStatus);
        final long _tmpFriendId;
        // friend_id is read with getLong, unlike the other non-key numeric columns, which use
        // getInt.
        _tmpFriendId = _cursor.getLong(_cursorIndexOfFriendId);
        _result.setFriendId(_tmpFriendId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpIsAssignUser;
        _tmpIsAssignUser = _cursor.getInt(_cursorIndexOfIsAssignUser);
        _result.setIsAssignUser(_tmpIsAssignUser);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final int _tmpChangeType;
        _tmpChangeType = _cursor.getInt(_cursorIndexOfChangeType);
        _result.setChangeType(_tmpChangeType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally covers the bean, null and exception paths alike.
      _cursor.close();
    }
  }
}
