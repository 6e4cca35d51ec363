/*
 * Implements MomentsMessageDao over Room. The insert and the delete-all each run inside a
 * transaction that commits only when the statement completes, and the finally block always ends
 * it. The two reads are RxRoom observables over the `moments_message` table. Their list and count
 * callables run again after each change to that table and reach the database through getDatabase.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.MomentsMessageBean;

import io.reactivex.Observable;

import java.util.List;

public final class MomentsMessageDaoImpl implements MomentsMessageDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public MomentsMessageDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new MomentsMessageInsertAdapter(this, __db);
        this.deleteAllStatement = new MomentsMessageDeleteAllStatement(this, __db);
    }

    // Gives the query callables access to the database.
    public static RoomDatabase getDatabase(MomentsMessageDaoImpl dao) {
        return dao.database;
    }

    @Override
    public Long[] insert(List<MomentsMessageBean> messages) {
        this.database.beginTransaction();
        try {
            // Ids come back in list order, and the transaction commits the whole list or none of
            // it.
            Long[] insertAndReturnIdsArrayBox = this.insertAdapter.insertAndReturnIdsArrayBox(messages);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsArrayBox;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        // The shared statement is taken before the transaction begins and handed back only after
        // the transaction has ended.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // This is the number of rows deleted, for example 4 when four messages were stored.
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Observable<List<MomentsMessageBean>> getPending() {
        // Neither read takes a parameter, so both are acquired with 0 bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from moments_message where status = 0 order by comment_time desc", 0);
        return RxRoom.createObservable(this.database, new String[]{"moments_message"}, new MomentsMessageListCallable(this, _statement));
    }

    @Override
    public Observable<Integer> countPending() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(id) from moments_message where status = 0", 0);
        return RxRoom.createObservable(this.database, new String[]{"moments_message"}, new PendingCountCallable(this, _statement));
    }
}
