/*
 * Turns the first row of a query on the `face` table into a FaceBean, or into null when there is
 * no row. Each call runs the query through the owning DAO's database and closes the cursor, but
 * the bound query is kept so the callable can be called again.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.FaceBean;

import java.util.concurrent.Callable;

public class FaceByPathCallable implements Callable<FaceBean> {
    public final FaceDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FaceByPathCallable(FaceDaoImpl faceDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = faceDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public void finalize() {
        // The query is released here rather than in call, because every call reuses the same bound
        // query.
        this.query.release();
    }

    @Override
    public FaceBean call() throws Exception {
        FaceBean faceBean;
        Cursor cursorQuery = FaceDaoImpl.getDatabase(this.dao).query(this.query);
        try {
            // Columns are looked up by name, so the mapping does not depend on the column order
            // that select * returns.
            int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow("expression_id");
            int columnIndexOrThrow2 = cursorQuery.getColumnIndexOrThrow("pic_path");
            int columnIndexOrThrow3 = cursorQuery.getColumnIndexOrThrow("create_time");
            int columnIndexOrThrow4 = cursorQuery.getColumnIndexOrThrow("status");
            if (cursorQuery.moveToFirst()) {
                faceBean = new FaceBean();
                faceBean.setExpressionId(cursorQuery.getInt(columnIndexOrThrow));
                faceBean.setPicPath(cursorQuery.getString(columnIndexOrThrow2));
                faceBean.setCreateTime(cursorQuery.getString(columnIndexOrThrow3));
                faceBean.setStatus(cursorQuery.getInt(columnIndexOrThrow4));
            } else {
                faceBean = null;
            }
            return faceBean;
        } finally {
            cursorQuery.close();
        }
    }
}
