/*
 * Runs a prepared Room query through the database returned by FriendRoomDao.getRoomDatabase and
 * maps at most one row into a FriendBean. call() reads only the first row, returns null when there
 * is none, and closes the cursor in every case. The query is kept across calls and released only
 * in finalize(), so one instance can be called repeatedly.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.FriendBean;

import java.util.concurrent.Callable;

public class FriendFirstLookup implements Callable<FriendBean> {
    public final FriendRoomDao database;

    /**
     * Executed by each call() and never released there; this object owns it until finalization.
     */
    public final RoomSQLiteQuery roomQuery;

    public FriendFirstLookup(FriendRoomDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.roomQuery = query;
    }

    /**
     * Releasing on finalization instead of after call() is what lets call() run more than once on
     * the same instance.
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
            // Each of the fourteen indexes is looked up before the first row is touched, so a
            // result lacking any column throws IllegalArgumentException before a bean is built.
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
            // moveToFirst returns false on an empty result, leaving _result null; if the query
            // yields several rows, only the first is mapped and the rest are ignored.
            if (_cursor.moveToFirst()) {
                _result = new FriendBean();
                // friends_id and personal_id are read as long, the remaining numeric columns as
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
            // Returning inside try still runs the finally block, so the cursor is closed before
            // the caller receives the bean or null.
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
