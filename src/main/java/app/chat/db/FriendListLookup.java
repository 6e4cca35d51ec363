/*
 * Executes a prepared Room query on the database returned by FriendRoomDao.getRoomDatabase,
 * converting each row of the result into a FriendBean and returning them as a list. call() owns
 * its cursor from open to close. The query is held by the instance and released only in
 * finalize(), leaving call() repeatable.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FriendListLookup implements Callable<List<FriendBean>> {
    public final FriendRoomDao database;

    /**
     * Kept for the object's lifetime; call() executes it without releasing it.
     */
    public final RoomSQLiteQuery roomQuery;

    public FriendListLookup(FriendRoomDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.roomQuery = query;
    }

    /**
     * The query is handed back to Room only when this instance is finalized, so calls made before
     * that still have a live query.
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
            // Looking up all fourteen columns first makes a missing column fail with
            // IllegalArgumentException before any bean is created; the cursor is still closed by
            // finally.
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
            // Capacity equals the row count; an empty result returns an empty list rather than
            // null.
            _result = new ArrayList<>(_cursor.getCount());
            // Starting before the first row, moveToNext reaches each row once, so 4 rows give 4
            // beans in cursor order.
            while (_cursor.moveToNext()) {
                FriendBean _item = new FriendBean();
                // Only the two id columns are read as long; all other numeric columns are read as
                // int.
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
            // Runs on success and on failure alike; an exception from a read propagates and the
            // partial list is dropped.
            _cursor.close();
        }
        return _result;
    }
}
