/*
 * Looks up a single friend row with a prepared Room query and returns it as a FriendBean, or null
 * if the query yields no row. call() gets the database through the DAO, resolves the fourteen
 * column indexes by name, copies the first row's values through the bean's setters, and closes the
 * cursor in finally. Its statement belongs to this object and is released on finalization, so
 * calls must happen before then.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.FriendBean;

import java.util.concurrent.Callable;

public class FriendFirstQuery implements Callable<FriendBean> {
  /**
   * Query whose arguments were bound before construction; call() runs it as is.
   */
  public final RoomSQLiteQuery _statement;

  public final FriendRoomDao __friendRoomDao_Impl;

  public FriendFirstQuery(FriendRoomDao friendRoomDao_Impl, RoomSQLiteQuery _statement) {
    this.__friendRoomDao_Impl = friendRoomDao_Impl;
    this._statement = _statement;
  }

  /**
   * Tying release to garbage collection keeps the statement valid for as many call() invocations
   * as happen before the object is collected.
   */
  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  public FriendBean call() throws Exception {
    // Blocks the calling thread until the query returns; an exception here escapes before any
    // cursor exists.
    final Cursor _cursor = FriendRoomDao.getDatabase(__friendRoomDao_Impl).query(_statement);
    try {
      // A missing column throws IllegalArgumentException here, so the query has to return every
      // friend column even though only one row is read.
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
      // With no rows, moveToFirst returns false and the result is null; with several rows, only
      // the first becomes the bean.
      if(_cursor.moveToFirst()) {
        _result = new FriendBean();
        final long _tmpFriendsId;
        // friends_id and personal_id are read as longs; the remaining numeric columns are read as
        // ints.
        _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
        _result.setFriendsId(_tmpFriendsId);
        final long _tmpPersonalId;
        _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
        _result.setPersonalId(_tmpPersonalId);
        final String _tmpNickName;
        // A NULL text column arrives as a null string on the bean.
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
      // Runs whether a bean, null or an exception leaves the try block.
      _cursor.close();
    }
  }
}
