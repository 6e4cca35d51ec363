/*
 * Supplies the SQL that removes every row from the `face` table, as a reusable statement that
 * FaceDaoImpl.deleteAll acquires and releases around each run.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class FaceDeleteAllStatement extends SharedSQLiteStatement {
    public final FaceDaoImpl dao;

    public FaceDeleteAllStatement(FaceDaoImpl faceDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = faceDaoImpl;
    }

    @Override
    public String createQuery() {
        return "delete from face";
    }
}
