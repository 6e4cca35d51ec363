/*
 * Reads and writes the chat_room table. Single-row and batch writes go through the three adapter
 * fields. Each write runs in its own transaction, which commits only if the adapter returns
 * normally. Some queries run at once on the caller's thread and map cursor rows into ChatRoomBean
 * by column name. Others bind a RoomSQLiteQuery and hand it to a callable, which RxRoom re-runs
 * each time chat_room changes or which Maybe.fromCallable runs once per subscription. The
 * active-room queries return only rows with status = 0.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.ChatRoomBean;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class ChatRoomDaoImpl implements ChatRoomDao {
    /**
     * Database shared by every adapter and query here; all transactions and cursors come from it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter __insertionAdapterOfChatRoomBean;

    public final EntityDeletionOrUpdateAdapter __deleteAdapterOfChatRoomBean;

    public final EntityDeletionOrUpdateAdapter __updateAdapterOfChatRoomBean;

    /**
     * Builds one adapter per kind of write, each given this DAO and the same database, so writes
     * and queries hit one database.
     */
    public ChatRoomDaoImpl(RoomDatabase __db) {
        super();
        this.database = __db;
        this.__insertionAdapterOfChatRoomBean = new ChatRoomInsertionAdapter(this, __db);
        this.__deleteAdapterOfChatRoomBean = new ChatRoomDeletionAdapter(this, __db);
        this.__updateAdapterOfChatRoomBean = new ChatRoomUpdateAdapter(this, __db);
    }

    /**
     * Static accessor returning the DAO's database, for objects that hold only a DAO reference.
     */
    public static RoomDatabase getDatabase(ChatRoomDaoImpl dao) {
        return dao.database;
    }

    @Override
    public void insertRoom(final ChatRoomBean chatRoomBean) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back instead of committing it.
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfChatRoomBean.insert(chatRoomBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Long[] insertRooms(final List<ChatRoomBean> chatRoomBean) {
        this.database.beginTransaction();
        try {
            // Returns one boxed row id per list element, in list order; an empty list gives an
            // empty array. The whole batch shares one transaction, so a failure on any element
            // also undoes the elements before it.
            Long[] _result = this.__insertionAdapterOfChatRoomBean.insertAndReturnIdsArrayBox(chatRoomBean);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateRoom(final ChatRoomBean chatRoomBean) {
        int _total = 0;
        this.database.beginTransaction();
        try {
            // handle returns the number of rows it changed, so a bean with no matching stored row
            // yields 0 rather than an exception.
            _total += this.__updateAdapterOfChatRoomBean.handle(chatRoomBean);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteRoom(final ChatRoomBean chatRoomBean) {
        int _total = 0;
        this.database.beginTransaction();
        try {
            // Counted the same way as in updateRoom: 0 means no stored row matched the bean.
            _total += this.__deleteAdapterOfChatRoomBean.handle(chatRoomBean);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteByClusterIds(final List<Long> clusterId) {
        // Builds one placeholder per id, so ids [5, 7, 9] give delete from chat_room where
        // clusterId in(?,?,?); the SQL text changes with the list size.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from chat_room where clusterId in(");
        StringUtil.appendPlaceholders(_stringBuilder, clusterId.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        // SQLite parameters start at 1. A null element is bound as NULL, which never equals
        // anything in an IN test, so it deletes no row.
        int _argIndex = 1;
        for (Long _item : clusterId) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens. Only
        // executeUpdateDelete runs inside the transaction, and it returns the count of deleted
        // rows.
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<List<ChatRoomBean>> getAll() {
        // No arguments to bind. The statement is not released here because the callable still
        // needs it for every re-run that RxRoom triggers.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_room where status = 0 order by clusterId desc", 0);
        return RxRoom.createObservable(this.database, new String[]{"chat_room"}, new ChatRoomListCallable(this, _statement));
    }

    @Override
    public List<Long> getActiveClusterIds() {
        // Runs synchronously on the caller's thread. Only column 0 exists, so a NULL clusterId
        // becomes a null list element rather than being skipped.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select clusterId from chat_room where status = 0", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement in finally keeps both from
            // leaking when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ChatRoomBean> getActiveRooms() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_room where status = 0", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are looked up once by name before the loop. A missing column makes
            // getColumnIndexOrThrow throw before any row is read.
            int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("clusterId");
            int _cursorIndexOfWxChatroomId = _cursor.getColumnIndexOrThrow("wx_chat_room_id");
            int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            int _cursorIndexOfClusterName = _cursor.getColumnIndexOrThrow("cluster_name");
            int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            int _cursorIndexOfIsReturnName = _cursor.getColumnIndexOrThrow("is_return_name");
            int _cursorIndexOfReturnName = _cursor.getColumnIndexOrThrow("return_name");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            List<ChatRoomBean> _result = new ArrayList<ChatRoomBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ChatRoomBean _item = new ChatRoomBean();
                _item.setClusterId(_cursor.getLong(_cursorIndexOfClusterId));
                _item.setWxChatroomId(_cursor.getString(_cursorIndexOfWxChatroomId));
                _item.setPersonalId(_cursor.getLong(_cursorIndexOfPersonalId));
                _item.setClusterName(_cursor.getString(_cursorIndexOfClusterName));
                _item.setHeadImgUrl(_cursor.getString(_cursorIndexOfHeadImgUrl));
                _item.setIsReturnName(_cursor.getLong(_cursorIndexOfIsReturnName));
                _item.setReturnName(_cursor.getString(_cursorIndexOfReturnName));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ChatRoomBean> searchRooms(String keyword, long personalId) {
        // '%'||?||'%' wraps the keyword so it matches anywhere in cluster_name, and any % or _
        // inside the keyword acts as a wildcard. The CASE turns personalId 0 into no owner filter.
        // With keyword ab and personalId 0 the query returns every active room whose name contains
        // ab, while personalId 42 keeps only rooms with personal_id 42. A null keyword makes the
        // pattern NULL, so no row matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_room  where cluster_name like '%'||?||'%' and status = 0 and case when ?=0 then 1=1 else personal_id=?  end", 3);
        if (keyword == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, keyword);
        }
        // personalId fills both slot 2, the zero test, and slot 3, the personal_id comparison, so
        // the two slots must hold the same value.
        int _argIndex = 2;
        _statement.bindLong(_argIndex, personalId);
        _argIndex++;
        _statement.bindLong(_argIndex, personalId);
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("clusterId");
            int _cursorIndexOfWxChatroomId = _cursor.getColumnIndexOrThrow("wx_chat_room_id");
            int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            int _cursorIndexOfClusterName = _cursor.getColumnIndexOrThrow("cluster_name");
            int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            int _cursorIndexOfIsReturnName = _cursor.getColumnIndexOrThrow("is_return_name");
            int _cursorIndexOfReturnName = _cursor.getColumnIndexOrThrow("return_name");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            List<ChatRoomBean> _result = new ArrayList<ChatRoomBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ChatRoomBean _item = new ChatRoomBean();
                _item.setClusterId(_cursor.getLong(_cursorIndexOfClusterId));
                _item.setWxChatroomId(_cursor.getString(_cursorIndexOfWxChatroomId));
                _item.setPersonalId(_cursor.getLong(_cursorIndexOfPersonalId));
                _item.setClusterName(_cursor.getString(_cursorIndexOfClusterName));
                _item.setHeadImgUrl(_cursor.getString(_cursorIndexOfHeadImgUrl));
                _item.setIsReturnName(_cursor.getLong(_cursorIndexOfIsReturnName));
                _item.setReturnName(_cursor.getString(_cursorIndexOfReturnName));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Observable<List<ChatRoomBean>> findByPersonalId(long personalId) {
        // Limited to one owner and ordered highest clusterId first; the observable emits again
        // whenever chat_room changes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_room where status = 0 and personal_id=? order by clusterId desc", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, personalId);
        return RxRoom.createObservable(this.database, new String[]{"chat_room"}, new ChatRoomListQuery(this, _statement));
    }

    @Override
    public Maybe<ChatRoomBean> findByClusterId(long clusterId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_room where clusterId = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, clusterId);
        // Maybe.fromCallable runs the lookup once per subscription. If the callable returns null,
        // the Maybe completes without a value.
        return Maybe.fromCallable(new ChatRoomLookupQuery(this, _statement));
    }

    @Override
    public Observable<ChatRoomBean> observeByClusterId(long clusterId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_room where clusterId = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, clusterId);
        // Unlike findByClusterId, this keeps watching: the same single-row query re-runs each time
        // chat_room is invalidated.
        return RxRoom.createObservable(this.database, new String[]{"chat_room"}, new ChatRoomFirstQuery(this, _statement));
    }
}
