/*
 * Reads the single count value of a query on `moments_message` as an Integer, for
 * MomentsMessageDaoImpl.countPending's observable. The cursor is closed on every call, and the
 * query is released on finalization.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public class PendingCountCallable implements Callable<Integer> {
    public final MomentsMessageDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PendingCountCallable(MomentsMessageDaoImpl momentsMessageDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = momentsMessageDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Integer call() throws Exception {
        Cursor cursorQuery = MomentsMessageDaoImpl.getDatabase(this.dao).query(this.query);
        try {
            Integer result = null;
            // The result is null if there is no row or the first column is NULL. Otherwise it is
            // the value, for example 2 for two pending messages.
            if (cursorQuery.moveToFirst() && !cursorQuery.isNull(0)) {
                result = Integer.valueOf(cursorQuery.getInt(0));
            }
            return result;
        } finally {
            cursorQuery.close();
        }
    }
}
