/*
 * Implements FaceDao over Room for the `face` table. Each write runs inside its own transaction.
 * The transaction is marked successful only after the work finishes, so an exception rolls it
 * back, and the finally block always ends it. existsByPicPath runs at once on a pooled query that
 * it releases afterwards. getAll and findByPicPath are wrapped by RxRoom into observables that run
 * a callable again whenever the `face` table is invalidated, and those callables reach the
 * database through getDatabase.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.FaceBean;

import io.reactivex.Observable;

import java.util.List;

public final class FaceDaoImpl implements FaceDao {
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final EntityInsertionAdapter insertAdapter;

    public FaceDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // The adapters and the delete-all statement are built once and reused for every call on
        // this DAO.
        this.insertAdapter = new FaceInsertionAdapter(this, __db);
        this.deleteAdapter = new FaceDeletionAdapter(this, __db);
        this.deleteAllStatement = new FaceDeleteAllStatement(this, __db);
    }

    // Gives the query callables access to the database.
    public static RoomDatabase getDatabase(FaceDaoImpl dao) {
        return dao.database;
    }

    @Override
    public void delete(FaceBean obj) {
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(obj);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Long[] insertAll(List<FaceBean> faces) {
        this.database.beginTransaction();
        try {
            // Returns one row id per bean, in list order, and the transaction commits the whole
            // list or none of it.
            Long[] insertAndReturnIdsArrayBox = this.insertAdapter.insertAndReturnIdsArrayBox(faces);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsArrayBox;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public boolean existsByPicPath(String path) {
        boolean _result = false;
        // Counts the rows with exactly this pic_path. A null path binds SQL NULL, and `pic_path =
        // NULL` is never true, so the count is then 0 and the result is false.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from face where pic_path=?", 1);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        Cursor _cursor = this.database.query(_statement);
        try {
            // For example, a count of 3 gives true and a count of 0 gives false.
            if (_cursor.moveToFirst() && _cursor.getInt(0) != 0) {
                _result = true;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement goes back to Room's pool only after the cursor that used it is closed.
            _statement.release();
        }
    }

    @Override
    public void insert(FaceBean obj) {
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(obj);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is acquired before the transaction and released after it ends,
        // whether the delete succeeded or failed.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Observable<List<FaceBean>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from face order by expression_id desc", 0);
        // Naming `face` in the table set makes the observable emit again after any change to that
        // table.
        return RxRoom.createObservable(this.database, new String[]{"face"}, new FaceListCallable(this, _statement));
    }

    @Override
    public Observable<FaceBean> findByPicPath(String picPath) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from face where pic_path=? limit 1 offset 0", 1);
        if (picPath == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, picPath);
        }
        return RxRoom.createObservable(this.database, new String[]{"face"}, new FaceByPathCallable(this, _statement));
    }
}
