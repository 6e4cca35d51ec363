/*
 * Reads every row that a query on the `face` table returns and maps each one into a FaceBean,
 * keeping the cursor's row order. It is the source of FaceDaoImpl.getAll's observable. The bound
 * query is therefore reused across calls and released only on finalization, while each call opens
 * and closes its own cursor.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.FaceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FaceListCallable implements Callable<List<FaceBean>> {
    public final FaceDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FaceListCallable(FaceDaoImpl faceDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = faceDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<FaceBean> call() throws Exception {
        Cursor cursorQuery = FaceDaoImpl.getDatabase(this.dao).query(this.query);
        try {
            int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow("expression_id");
            int columnIndexOrThrow2 = cursorQuery.getColumnIndexOrThrow("pic_path");
            int columnIndexOrThrow3 = cursorQuery.getColumnIndexOrThrow("create_time");
            int columnIndexOrThrow4 = cursorQuery.getColumnIndexOrThrow("status");
            // The list is sized to the cursor's row count, so an empty result gives an empty list,
            // never null.
            List<FaceBean> arrayList = new ArrayList<>(cursorQuery.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last row.
            while (cursorQuery.moveToNext()) {
                FaceBean _item = new FaceBean();
                _item.setExpressionId(cursorQuery.getInt(columnIndexOrThrow));
                _item.setPicPath(cursorQuery.getString(columnIndexOrThrow2));
                _item.setCreateTime(cursorQuery.getString(columnIndexOrThrow3));
                _item.setStatus(cursorQuery.getInt(columnIndexOrThrow4));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }
}
