/*
 * Maps every row of a query on the `friend` table into a FriendBean, in cursor order, as the
 * source of an observable built by FriendRoomDao. Each call opens a cursor through
 * FriendRoomDao.getDatabase and closes it in the finally block. The bound query stays alive across
 * calls and is released only on finalization.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FriendListCallable implements Callable<List<FriendBean>> {
    public final FriendRoomDao dao;
    public final RoomSQLiteQuery query;

    public FriendListCallable(FriendRoomDao friendRoomDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = friendRoomDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public void finalize() {
        // The query is not released in call, because the observable reuses this bound query each
        // time it runs again.
        this.query.release();
    }

    @Override
    public List<FriendBean> call() throws Exception {
        Cursor cursorQuery = FriendRoomDao.getDatabase(this.dao).query(this.query);
        try {
            // All fourteen columns must be in the result, or getColumnIndexOrThrow throws before
            // any row is read. A query that selects only some of these columns therefore cannot
            // use this callable.
            int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow("friends_id");
            int columnIndexOrThrow2 = cursorQuery.getColumnIndexOrThrow("personal_id");
            int columnIndexOrThrow3 = cursorQuery.getColumnIndexOrThrow("nick_name");
            int columnIndexOrThrow4 = cursorQuery.getColumnIndexOrThrow("wechat_id");
            int columnIndexOrThrow5 = cursorQuery.getColumnIndexOrThrow("wechat_no");
            int columnIndexOrThrow6 = cursorQuery.getColumnIndexOrThrow("head_img_url");
            int columnIndexOrThrow7 = cursorQuery.getColumnIndexOrThrow("type");
            int columnIndexOrThrow8 = cursorQuery.getColumnIndexOrThrow("remark");
            int columnIndexOrThrow9 = cursorQuery.getColumnIndexOrThrow("on_line_status");
            int columnIndexOrThrow10 = cursorQuery.getColumnIndexOrThrow("bind_shop_id");
            int columnIndexOrThrow11 = cursorQuery.getColumnIndexOrThrow("bind_shop_name");
            int columnIndexOrThrow12 = cursorQuery.getColumnIndexOrThrow("sex");
            int columnIndexOrThrow13 = cursorQuery.getColumnIndexOrThrow("c_status");
            int columnIndexOrThrow14 = cursorQuery.getColumnIndexOrThrow("group_id");
            // The list is presized to the row count, and a result with no rows gives an empty
            // list.
            List<FriendBean> arrayList = new ArrayList<>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                FriendBean _item = new FriendBean();
                // friends_id and personal_id are read as long, and the other numeric columns as
                // int.
                _item.setFriendsId(cursorQuery.getLong(columnIndexOrThrow));
                _item.setPersonalId(cursorQuery.getLong(columnIndexOrThrow2));
                // Text columns that are NULL in the table come back as null strings.
                _item.setNickName(cursorQuery.getString(columnIndexOrThrow3));
                _item.setWechatId(cursorQuery.getString(columnIndexOrThrow4));
                _item.setWechatNo(cursorQuery.getString(columnIndexOrThrow5));
                _item.setHeadImgUrl(cursorQuery.getString(columnIndexOrThrow6));
                _item.setType(cursorQuery.getInt(columnIndexOrThrow7));
                _item.setRemark(cursorQuery.getString(columnIndexOrThrow8));
                _item.setOnLineStatus(cursorQuery.getInt(columnIndexOrThrow9));
                _item.setBindShopId(cursorQuery.getInt(columnIndexOrThrow10));
                _item.setBindShopName(cursorQuery.getString(columnIndexOrThrow11));
                _item.setSex(cursorQuery.getInt(columnIndexOrThrow12));
                _item.setCStatus(cursorQuery.getInt(columnIndexOrThrow13));
                _item.setGroupId(cursorQuery.getInt(columnIndexOrThrow14));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }
}
