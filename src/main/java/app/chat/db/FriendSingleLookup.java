/*
 * Runs a prepared Room query on the database obtained from FriendRoomDao.getRoomDatabase and
 * returns the first row as a FriendBean, or null when the result is empty. The cursor is opened
 * and closed inside each call(). The query stays with the instance until finalize() releases it,
 * so call() can be repeated.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.FriendBean;

import java.util.concurrent.Callable;

public class FriendSingleLookup implements Callable<FriendBean> {
    public final FriendRoomDao database;

    /**
     * Used by each call() and never released there; this object holds it until finalization.
     */
    public final RoomSQLiteQuery roomQuery;

    public FriendSingleLookup(FriendRoomDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.roomQuery = query;
    }

    /**
     * Releasing only on finalization rather than after call() keeps the query usable for repeated
     * calls on this instance.
     */
    @Override
    public void finalize() {
        this.roomQuery.release();
    }

    @Override
    public FriendBean call() throws Exception {
        FriendBean _result = null;
        Cursor _cursor = FriendRoomDao.getRoomDatabase(this.database).query(this.roomQuery);
        try {
            // All fourteen indexes are resolved before reading, so a missing column throws
            // IllegalArgumentException before a bean exists.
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
            // An empty result makes moveToFirst return false and _result stays null; with several
            // rows, only the first is mapped.
            if (_cursor.moveToFirst()) {
                _result = new FriendBean();
                // The two id columns are read as long; the rest of the numeric columns are read as
                // int.
                _result.setFriendsId(_cursor.getLong(_cursorIndexOfFriendsid));
                _result.setPersonalId(_cursor.getLong(_cursorIndexOfPersonalid));
                _result.setNickName(_cursor.getString(_cursorIndexOfNickname));
                _result.setWechatId(_cursor.getString(_cursorIndexOfWechatid));
                _result.setWechatNo(_cursor.getString(_cursorIndexOfWechatno));
                _result.setHeadImgUrl(_cursor.getString(_cursorIndexOfHeadimgurl));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
                _result.setOnLineStatus(_cursor.getInt(_cursorIndexOfOnlinestatus));
                _result.setBindShopId(_cursor.getInt(_cursorIndexOfBindshopid));
                _result.setBindShopName(_cursor.getString(_cursorIndexOfBindshopname));
                _result.setSex(_cursor.getInt(_cursorIndexOfSex));
                _result.setCStatus(_cursor.getInt(_cursorIndexOfCstatus));
                _result.setGroupId(_cursor.getInt(_cursorIndexOfGroupid));
            }
            // The finally block still runs after this return, closing the cursor before the caller
            // receives the bean or null.
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
