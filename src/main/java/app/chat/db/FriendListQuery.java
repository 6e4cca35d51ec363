/*
 * Executes a prepared Room query on the database obtained via FriendRoomDao.getRoomDatabase and
 * builds a FriendBean from each result row, returning the list. Each call() opens one cursor and
 * closes it before returning or throwing. The query is released only in finalize(), not after a
 * call, so this instance can run it repeatedly.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FriendListQuery implements Callable<List<FriendBean>> {
    public final FriendRoomDao database;

    /**
     * Executed on every call() and owned by this object until it is finalized.
     */
    public final RoomSQLiteQuery roomQuery;

    public FriendListQuery(FriendRoomDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.roomQuery = query;
    }

    /**
     * Release happens only on finalization, which keeps the query valid across any number of
     * call() invocations.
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
            // The fourteen column indexes are fixed before iteration; an absent column throws
            // IllegalArgumentException before mapping starts, and finally still closes the cursor.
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
            // Sized by the row count; when the query matches nothing the result is an empty list,
            // not null.
            _result = new ArrayList<>(_cursor.getCount());
            // The cursor is positioned before row 0, so moveToNext visits every row once; 3 rows
            // yield 3 beans.
            while (_cursor.moveToNext()) {
                FriendBean _item = new FriendBean();
                // friends_id and personal_id are read as long; every other numeric column is read
                // as int.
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
            // Closes the cursor on both normal exit and exception; if a read throws, the caller
            // gets the exception and no list.
            _cursor.close();
        }
        return _result;
    }
}
