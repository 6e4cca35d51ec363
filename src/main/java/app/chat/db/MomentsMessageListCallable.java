/*
 * Maps each row that a `moments_message` query returns into a MomentsMessageBean, keeping the
 * query's order, as the source of MomentsMessageDaoImpl.getPending. The bound query lives as long
 * as the callable and is released only on finalization, because the observable may call it again
 * after each table change. Every call opens and closes its own cursor.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.MomentsMessageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MomentsMessageListCallable implements Callable<List<MomentsMessageBean>> {
    public final MomentsMessageDaoImpl dao;
    public final RoomSQLiteQuery query;

    public MomentsMessageListCallable(MomentsMessageDaoImpl momentsMessageDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = momentsMessageDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public void finalize() {
        // The query is not released in call, because each time the observable runs again it reuses
        // this same bound query.
        this.query.release();
    }

    @Override
    public List<MomentsMessageBean> call() throws Exception {
        Cursor cursorQuery = MomentsMessageDaoImpl.getDatabase(this.dao).query(this.query);
        try {
            // All thirteen columns must be present, or getColumnIndexOrThrow throws before any row
            // is read.
            int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursorQuery.getColumnIndexOrThrow("nick_name");
            int columnIndexOrThrow3 = cursorQuery.getColumnIndexOrThrow("wechat_id");
            int columnIndexOrThrow4 = cursorQuery.getColumnIndexOrThrow("head_img");
            int columnIndexOrThrow5 = cursorQuery.getColumnIndexOrThrow("msg_type");
            int columnIndexOrThrow6 = cursorQuery.getColumnIndexOrThrow("other_name");
            int columnIndexOrThrow7 = cursorQuery.getColumnIndexOrThrow("other_wechat_id");
            int columnIndexOrThrow8 = cursorQuery.getColumnIndexOrThrow("content");
            int columnIndexOrThrow9 = cursorQuery.getColumnIndexOrThrow("over");
            int columnIndexOrThrow10 = cursorQuery.getColumnIndexOrThrow("personal_id");
            int columnIndexOrThrow11 = cursorQuery.getColumnIndexOrThrow("moments_id");
            int columnIndexOrThrow12 = cursorQuery.getColumnIndexOrThrow("comment_time");
            int columnIndexOrThrow13 = cursorQuery.getColumnIndexOrThrow("status");
            // The list is presized to the row count, so with no pending rows it is empty, not
            // null.
            List<MomentsMessageBean> arrayList = new ArrayList<>(cursorQuery.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            while (cursorQuery.moveToNext()) {
                MomentsMessageBean _item = new MomentsMessageBean();
                // Reads use the column indexes resolved above, so their order here does not need
                // to match the table's column order.
                _item.setId(cursorQuery.getInt(columnIndexOrThrow));
                _item.setNickName(cursorQuery.getString(columnIndexOrThrow2));
                _item.setWechatId(cursorQuery.getString(columnIndexOrThrow3));
                _item.setHeadImg(cursorQuery.getString(columnIndexOrThrow4));
                _item.setMsgType(cursorQuery.getInt(columnIndexOrThrow5));
                _item.setOtherName(cursorQuery.getString(columnIndexOrThrow6));
                _item.setOtherWechatId(cursorQuery.getString(columnIndexOrThrow7));
                _item.setContent(cursorQuery.getString(columnIndexOrThrow8));
                _item.setOver(cursorQuery.getString(columnIndexOrThrow9));
                _item.setPersonalId(cursorQuery.getLong(columnIndexOrThrow10));
                _item.setMomentsId(cursorQuery.getInt(columnIndexOrThrow11));
                _item.setCommentTime(cursorQuery.getLong(columnIndexOrThrow12));
                _item.setStatus(cursorQuery.getInt(columnIndexOrThrow13));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }
}
