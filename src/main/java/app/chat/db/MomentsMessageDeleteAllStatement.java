/*
 * Provides the SQL that empties the `moments_message` table. MomentsMessageDaoImpl.deleteAll
 * acquires this statement, runs it in a transaction and releases it.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class MomentsMessageDeleteAllStatement extends SharedSQLiteStatement {
    public final MomentsMessageDaoImpl dao;

    public MomentsMessageDeleteAllStatement(MomentsMessageDaoImpl momentsMessageDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = momentsMessageDaoImpl;
    }

    @Override
    public String createQuery() {
        return "delete from moments_message";
    }
}
