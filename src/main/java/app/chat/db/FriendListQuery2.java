/*
 * Runs a prepared Room query against the friend table and converts each returned row into a
 * FriendBean, returning them in cursor order. call() fetches the database through the DAO,
 * resolves each column position by name once, then loops over the rows and closes the cursor in a
 * finally block. The bound statement stays owned by this object until it is finalized and
 * released.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FriendListQuery2 implements Callable<List<FriendBean>> {
  /**
   * Query with its arguments already bound by the creator; call() only executes it.
   */
  public final RoomSQLiteQuery _statement;

  public final FriendRoomDao __friendRoomDao_Impl;

  public FriendListQuery2(FriendRoomDao friendRoomDao_Impl, RoomSQLiteQuery _statement) {
    this.__friendRoomDao_Impl = friendRoomDao_Impl;
    this._statement = _statement;
  }

  /**
   * Release is deferred to finalization, so call() may run more than once before the object
   * becomes unreachable.
   */
  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  public List<FriendBean> call() throws Exception {
    // Executes synchronously on the calling thread; a failure here throws before any cursor exists
    // to close.
    final Cursor _cursor = FriendRoomDao.getDatabase(__friendRoomDao_Impl).query(_statement);
    try {
      // Indexes are resolved before the loop so each row is read by position; a missing column
      // throws IllegalArgumentException and aborts the whole call.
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
      // Capacity comes from the row count, so an empty result returns an empty list rather than
      // null, and a three-row result fills without regrowing.
      final List<FriendBean> _result = new ArrayList<FriendBean>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits row 0 first and returns
      // false after the last row.
      while(_cursor.moveToNext()) {
        final FriendBean _item;
        _item = new FriendBean();
        final long _tmpFriendsId;
        _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
        _item.setFriendsId(_tmpFriendsId);
        final long _tmpPersonalId;
        _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
        _item.setPersonalId(_tmpPersonalId);
        final String _tmpNickName;
        // NULL text columns come back as null strings on the bean.
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpWechatId;
        _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
        _item.setWechatId(_tmpWechatId);
        final String _tmpWechatNo;
        _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
        _item.setWechatNo(_tmpWechatNo);
        final String _tmpHeadImgUrl;
        _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
        _item.setHeadImgUrl(_tmpHeadImgUrl);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final int _tmpOnLineStatus;
        _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
        _item.setOnLineStatus(_tmpOnLineStatus);
        final int _tmpBindShopId;
        _tmpBindShopId = _cursor.getInt(_cursorIndexOfBindShopId);
        _item.setBindShopId(_tmpBindShopId);
        final String _tmpBindShopName;
        _tmpBindShopName = _cursor.getString(_cursorIndexOfBindShopName);
        _item.setBindShopName(_tmpBindShopName);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final int _tmpCStatus;
        _tmpCStatus = _cursor.getInt(_cursorIndexOfCStatus);
        _item.setCStatus(_tmpCStatus);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        // Each row adds a new bean, so duplicate rows in the result produce duplicate list
        // entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
