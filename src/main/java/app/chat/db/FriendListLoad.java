/*
 * Executes a prepared Room query on the database given by FriendRoomDao.getRoomDatabase and maps
 * each result row into a FriendBean, collecting them in a list. Every call() opens its own cursor
 * and closes it in a finally block. The query object is released only when finalize() runs, so the
 * instance can be called more than once.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FriendListLoad implements Callable<List<FriendBean>> {
    public final FriendRoomDao database;

    /**
     * Run by call() but never released there; released only in finalize().
     */
    public final RoomSQLiteQuery roomQuery;

    public FriendListLoad(FriendRoomDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.roomQuery = query;
    }

    /**
     * Deferring release to finalization keeps the query usable for later calls on this same
     * instance.
     */
    @Override
    public void finalize() {
        this.roomQuery.release();
    }

    @Override
    public List<FriendBean> call() throws Exception {
        List<FriendBean> _result;
        Cursor _cursor = FriendRoomDao.getRoomDatabase(this.database).query(this.roomQuery);
        try {
            // Resolving the fourteen column indexes before the loop means a missing column fails
            // immediately with IllegalArgumentException, and the finally block still closes the
            // cursor.
            int _cursorIndexOfFriendsid = _cursor.getColumnIndexOrThrow("friends_id");
            int _cursorIndexOfPersonalid = _cursor.getColumnIndexOrThrow("personal_id");
            int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nick_name");
            int _cursorIndexOfWechatid = _cursor.getColumnIndexOrThrow("wechat_id");
            int _cursorIndexOfWechatno = _cursor.getColumnIndexOrThrow("wechat_no");
            int _cursorIndexOfHeadimgurl = _cursor.getColumnIndexOrThrow("head_img_url");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            int _cursorIndexOfOnlinestatus = _cursor.getColumnIndexOrThrow("on_line_status");
            int _cursorIndexOfBindshopid = _cursor.getColumnIndexOrThrow("bind_shop_id");
            int _cursorIndexOfBindshopname = _cursor.getColumnIndexOrThrow("bind_shop_name");
            int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            int _cursorIndexOfCstatus = _cursor.getColumnIndexOrThrow("c_status");
            int _cursorIndexOfGroupid = _cursor.getColumnIndexOrThrow("group_id");
            // Presized from the cursor's row count; zero rows produce an empty list, not null.
            _result = new ArrayList<>(_cursor.getCount());
            // moveToNext begins before the first row, so each row is read exactly once; a 2-row
            // result gives a 2-element list.
            while (_cursor.moveToNext()) {
                FriendBean _item = new FriendBean();
                // friends_id and personal_id use getLong; the other numeric columns use getInt.
                _item.setFriendsId(_cursor.getLong(_cursorIndexOfFriendsid));
                _item.setPersonalId(_cursor.getLong(_cursorIndexOfPersonalid));
                _item.setNickName(_cursor.getString(_cursorIndexOfNickname));
                _item.setWechatId(_cursor.getString(_cursorIndexOfWechatid));
                _item.setWechatNo(_cursor.getString(_cursorIndexOfWechatno));
                _item.setHeadImgUrl(_cursor.getString(_cursorIndexOfHeadimgurl));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
                _item.setOnLineStatus(_cursor.getInt(_cursorIndexOfOnlinestatus));
                _item.setBindShopId(_cursor.getInt(_cursorIndexOfBindshopid));
                _item.setBindShopName(_cursor.getString(_cursorIndexOfBindshopname));
                _item.setSex(_cursor.getInt(_cursorIndexOfSex));
                _item.setCStatus(_cursor.getInt(_cursorIndexOfCstatus));
                _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupid));
                _result.add(_item);
            }
        } finally {
            // The cursor is closed whether mapping completes or throws; on an exception no partial
            // list reaches the caller.
            _cursor.close();
        }
        return _result;
    }
}
