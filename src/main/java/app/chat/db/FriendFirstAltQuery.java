/*
 * Reads at most one friend row from a prepared Room query and turns it into a FriendBean, or
 * returns null when the query gives nothing. call() asks the DAO for its database, runs the bound
 * statement, looks up each column position by name, copies the first row field by field, and
 * closes the cursor in a finally block. The statement is held until this object is finalized, when
 * it is released, so call() has to run before that.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.FriendBean;

import java.util.concurrent.Callable;

public class FriendFirstAltQuery implements Callable<FriendBean> {
  /**
   * Prepared query with its arguments already bound; this class only executes and releases it.
   */
  public final RoomSQLiteQuery _statement;

  public final FriendRoomDao __friendRoomDao_Impl;

  public FriendFirstAltQuery(FriendRoomDao friendRoomDao_Impl, RoomSQLiteQuery _statement) {
    this.__friendRoomDao_Impl = friendRoomDao_Impl;
    this._statement = _statement;
  }

  /**
   * Releasing here ties the statement's lifetime to garbage collection of this callable, so the
   * same instance can be called repeatedly until then.
   */
  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  public FriendBean call() throws Exception {
    // The query runs synchronously on the calling thread; an SQL error propagates out of call()
    // before the try block is entered, so no cursor is left open.
    final Cursor _cursor = FriendRoomDao.getDatabase(__friendRoomDao_Impl).query(_statement);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, so the query
      // must select all fourteen friend columns.
      final int _cursorIndexOfFriendsId = _cursor.getColumnIndexOrThrow("friends_id");
      final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
      final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
      final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("on_line_status");
      final int _cursorIndexOfBindShopId = _cursor.getColumnIndexOrThrow("bind_shop_id");
      final int _cursorIndexOfBindShopName = _cursor.getColumnIndexOrThrow("bind_shop_name");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final FriendBean _result;
      // moveToFirst is false on an empty result, which gives null; if several rows match, only the
      // first is read and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new FriendBean();
        final long _tmpFriendsId;
        _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
        _result.setFriendsId(_tmpFriendsId);
        final long _tmpPersonalId;
        _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
        _result.setPersonalId(_tmpPersonalId);
        final String _tmpNickName;
        // getString yields null for a NULL column, so text fields can reach the bean as null.
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpWechatId;
        _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
        _result.setWechatId(_tmpWechatId);
        final String _tmpWechatNo;
        _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
        _result.setWechatNo(_tmpWechatNo);
        final String _tmpHeadImgUrl;
        _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
        _result.setHeadImgUrl(_tmpHeadImgUrl);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final int _tmpOnLineStatus;
        _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
        _result.setOnLineStatus(_tmpOnLineStatus);
        final int _tmpBindShopId;
        _tmpBindShopId = _cursor.getInt(_cursorIndexOfBindShopId);
        _result.setBindShopId(_tmpBindShopId);
        final String _tmpBindShopName;
        _tmpBindShopName = _cursor.getString(_cursorIndexOfBindShopName);
        _result.setBindShopName(_tmpBindShopName);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final int _tmpCStatus;
        _tmpCStatus = _cursor.getInt(_cursorIndexOfCStatus);
        _result.setCStatus(_tmpCStatus);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the return and the exception path, so the cursor is never leaked.
      _cursor.close();
    }
  }
}
