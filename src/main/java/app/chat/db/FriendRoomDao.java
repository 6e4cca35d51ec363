/*
 * Implements the friend table's data access on Room. Each read either runs its SQL right away and
 * copies the cursor rows into FriendBean objects, or binds a pooled statement and passes it to a
 * callable for RxRoom or Maybe to run later. Writes go through one insertion adapter, one update
 * adapter and four shared delete statements, and each write runs inside its own transaction. The
 * database and all seven helpers are created once in the constructor and reused. Every pooled
 * query is acquired, bound 1-based in placeholder order, run, and then released or handed on.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.FriendBean;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The direct reads that return FriendBean all copy the same fourteen columns in the same order.
 * Those reads are getGroupsByPersonalIds, getAllFriends, getFriendsByIds, getGroupByPersonal,
 * getFriendById, searchFriendsByText, searchByTextAndPersonal, getFriendsByPersonal and
 * findByWechatId. Adding a column to the table means updating each of these blocks. The two
 * callable-based families, RxRoom observables and a Maybe, handle their rows in classes whose code
 * is not in this class.
 */
public final class FriendRoomDao implements FriendDao {

    /**
     * Used by every query, transaction and observable here. It is final, so the helpers built from
     * it in the constructor and the methods of this class always target one database instance.
     */
    public final RoomDatabase database;

    /**
     * Created once and used only by insert and insertAll, which wrap each call in a transaction of
     * their own.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Used only by delete, which returns the row count that its handle call reports.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Run by deleteTypeOne with no argument bound. It is acquired and released around each call so
     * the compiled statement can be reused.
     */
    public final SharedSQLiteStatement deleteByTypeStatement;

    /**
     * Run by deleteByType, which binds the type argument to the statement's first placeholder.
     */
    public final SharedSQLiteStatement deleteByFriendsIdStatement;

    /**
     * Run by deleteAllFriends with no arguments bound.
     */
    public final SharedSQLiteStatement deleteNormalFriendsStatement;

    /**
     * Run by deleteAllContacts with no arguments bound. That method discards the row count.
     */
    public final SharedSQLiteStatement deleteAllFriendsStatement;

    /**
     * Builds every helper exactly once. Each helper receives this DAO and the same database, so
     * nothing has to be created per call except the pooled read statements.
     */
    public FriendRoomDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new FriendInsertAdapter(this, database);
        this.updateAdapter = new FriendDeleteAdapter(this, database);
        this.deleteByTypeStatement = new DeleteAllFriendsQuery(this, database);
        this.deleteByFriendsIdStatement = new DeleteFriendsByTypeQuery(this, database);
        this.deleteNormalFriendsStatement = new DeleteNonStarFriendsQuery(this, database);
        this.deleteAllFriendsStatement = new DeleteFriendsTypeZeroOrOneQuery(this, database);
    }

    // Used by the query callables of this DAO to reach its database
    public static RoomDatabase getDatabase(FriendRoomDao dao) {
        return dao.database;
    }

    // The same accessor under the name the list and lookup callables call
    public static RoomDatabase getRoomDatabase(FriendRoomDao dao) {
        return dao.database;
    }

    /**
     * Returns an observable over rows with type 2. RxRoom calls the callable when the observable
     * is subscribed and again whenever the table named in the array, friend, is invalidated.
     * Writes made through Room therefore cause the list to be re-emitted.
     */
    @Override
    public Observable<List<FriendBean>> observeGroups() {
        final String _sql = "SELECT * FROM friend where type=2";
        // Nothing is bound, and the statement is not released in this method. It goes to the
        // callable, which uses it for every later run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(database, new String[]{"friend"}, new FriendListCallable(this, _statement));
    }

    /**
     * Follows the same pattern as observeGroups, but filters on type 1 and uses a different
     * callable class.
     */
    @Override
    public Observable<List<FriendBean>> observeTypeOneFriends() {
        final String _sql = "SELECT * FROM friend where type=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(database, new String[]{"friend"}, new FriendListQuery2(this, _statement));
    }

    /**
     * personalId is bound to the only placeholder before the observable is built. Every re-run of
     * the callable therefore filters by the id given at call time; following another id needs a
     * new observable.
     */
    @Override
    public Observable<FriendBean> observeGroupByPersonal(long personalId) {
        final String _sql = "SELECT * FROM friend where type=2 and personal_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, personalId);
        return RxRoom.createObservable(database, new String[]{"friend"}, new FriendFirstAltQuery(this, _statement));
    }

    /**
     * Uses the same SQL as observeGroupByPersonal, but returns a Maybe. The callable runs once per
     * subscription instead of on table changes. RxJava completes the Maybe without a value when
     * the callable returns null.
     */
    @Override
    public Maybe<FriendBean> findGroupByPersonal(long personalId) {
        final String _sql = "SELECT * FROM friend where type=2 and personal_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, personalId);
        return Maybe.fromCallable(new FriendSingleLookup(this, _statement));
    }

    /**
     * Builds the IN list at call time with one placeholder per element. A set of three ids gives
     * "personal_id in (?,?,?)" and a statement with three arguments. An empty set gives zero
     * placeholders and zero arguments.
     */
    @Override
    public List<FriendBean> getGroupsByPersonalIds(Set<Long> personalIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM friend where type=2 and personal_id in (");
        final int _inputSize = personalIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The fixed part of the query has no parameters of its own, so the argument count equals
        // the set size.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Binding starts at index 1 and follows the set's iteration order. Placeholders in an IN
        // list are interchangeable, so that order does not change which rows match.
        int _argIndex = 1;
        for (Long _item : personalIds) {
            // A null element is bound as SQL NULL. "personal_id in (NULL)" is never true, so null
            // entries add no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Runs synchronously on the calling thread. Room's query checks the thread and throws on
        // the main thread unless the database was built to allow main-thread queries.
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a renamed column fails here immediately instead of
            // reading the wrong data.
            final int _cursorIndexOfFriendsId = _cursor.getColumnIndexOrThrow("friends_id");
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
            final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("on_line_status");
            final int _cursorIndexOfBindShopId = _cursor.getColumnIndexOrThrow("bind_shop_id");
            final int _cursorIndexOfBindShopName = _cursor.getColumnIndexOrThrow("bind_shop_name");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            // Pre-sized to the cursor's row count, so adding rows never has to grow the list.
            final List<FriendBean> _result = new ArrayList<FriendBean>(_cursor.getCount());
            // Each row becomes a new FriendBean. An empty result gives an empty list, never null.
            while (_cursor.moveToNext()) {
                final FriendBean _item_1;
                _item_1 = new FriendBean();
                final long _tmpFriendsId;
                // The two id columns are read with getLong to match the long setters. The
                // remaining numeric columns use getInt.
                _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
                _item_1.setFriendsId(_tmpFriendsId);
                final long _tmpPersonalId;
                _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
                _item_1.setPersonalId(_tmpPersonalId);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item_1.setNickName(_tmpNickName);
                final String _tmpWechatId;
                _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
                _item_1.setWechatId(_tmpWechatId);
                final String _tmpWechatNo;
                _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
                _item_1.setWechatNo(_tmpWechatNo);
                final String _tmpHeadImgUrl;
                _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
                _item_1.setHeadImgUrl(_tmpHeadImgUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item_1.setType(_tmpType);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item_1.setRemark(_tmpRemark);
                final int _tmpOnLineStatus;
                _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
                _item_1.setOnLineStatus(_tmpOnLineStatus);
                final int _tmpBindShopId;
                _tmpBindShopId = _cursor.getInt(_cursorIndexOfBindShopId);
                _item_1.setBindShopId(_tmpBindShopId);
                final String _tmpBindShopName;
                _tmpBindShopName = _cursor.getString(_cursorIndexOfBindShopName);
                _item_1.setBindShopName(_tmpBindShopName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item_1.setSex(_tmpSex);
                final int _tmpCStatus;
                _tmpCStatus = _cursor.getInt(_cursorIndexOfCStatus);
                _item_1.setCStatus(_tmpCStatus);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _item_1.setGroupId(_tmpGroupId);
                _result.add(_item_1);
            }
            // The caller owns the returned list. The cursor and the statement are no longer needed
            // once the list is built.
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally ensures both happen even
            // when a column lookup or a getter throws. Release returns the statement to Room's
            // pool, so it must not be touched afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Acquires the shared statement, binds type to its only placeholder, and runs it in a
     * transaction. The result is the number of rows the statement changed.
     */
    @Override
    public int deleteByType(int type) {
        final SupportSQLiteStatement _stmt = deleteByFriendsIdStatement.acquire();
        // setTransactionSuccessful is reached only if executeUpdateDelete returns normally.
        // endTransaction in finally therefore commits on success and rolls back if an exception
        // propagates.
        database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, type);
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // Released only after the transaction ends, so the next caller can reuse the same
            // compiled statement. An acquire made while it is still held gets a separate statement
            // instead.
            deleteByFriendsIdStatement.release(_stmt);
        }
    }

    /**
     * Runs the statement held in deleteByTypeStatement with nothing bound, inside a transaction,
     * and returns how many rows it changed.
     */
    @Override
    public int deleteTypeOne() {
        final SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
        database.beginTransaction();
        try {
            // No binding is needed before execution, unlike deleteByType.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteByTypeStatement.release(_stmt);
        }
    }

    /**
     * Same transaction and release pattern, using the statement held in
     * deleteNormalFriendsStatement, and returns the changed-row count.
     */
    @Override
    public int deleteAllFriends() {
        final SupportSQLiteStatement _stmt = deleteNormalFriendsStatement.acquire();
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteNormalFriendsStatement.release(_stmt);
        }
    }

    /**
     * Same pattern again with the statement in deleteAllFriendsStatement. The method returns void,
     * so the affected-row count from executeUpdateDelete is dropped.
     */
    @Override
    public void deleteAllContacts() {
        final SupportSQLiteStatement _stmt = deleteAllFriendsStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllFriendsStatement.release(_stmt);
        }
    }

    /**
     * Inserts one bean inside a transaction and returns the row id from the insertion adapter,
     * boxed to Long. If the adapter throws, the transaction rolls back and the exception reaches
     * the caller.
     */
    @Override
    public Long insert(FriendBean bean) {
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(bean);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Passes the bean to the update adapter inside a transaction and returns the count that handle
     * reports.
     */
    @Override
    public int delete(FriendBean mConversation) {
        // Stays 0 only until handle returns. If handle throws, the exception propagates and the
        // value is never returned.
        int _sum = 0;
        database.beginTransaction();
        try {
            int updateId = updateAdapter.handle(mConversation);
            _sum += updateId;
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _sum;
    }

    /**
     * Inserts the whole list in one transaction, so an exception part way through rolls back every
     * row written so far. The returned array holds one id per list element, in list order.
     */
    @Override
    public Long[] insertAll(List<FriendBean> lists) {
        database.beginTransaction();
        try {
            Long[] ids = insertionAdapter.insertAndReturnIdsArrayBox(lists);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 获取 type==0 的好友
     */
    @Override
    public List<FriendBean> getAllFriends() {
        // Besides the type filter, only rows with c_status 0 are kept. observeAllFriends and
        // countFriends use the same WHERE clause, so changing it in one place alone would make the
        // count and the lists disagree.
        final String _sql = "SELECT * FROM friend where type=0 and c_status = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // There is nothing to bind, so the pooled statement is queried as acquired.
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfFriendsId = _cursor.getColumnIndexOrThrow("friends_id");
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
            final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("on_line_status");
            final int _cursorIndexOfBindShopId = _cursor.getColumnIndexOrThrow("bind_shop_id");
            final int _cursorIndexOfBindShopName = _cursor.getColumnIndexOrThrow("bind_shop_name");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            // Sized from getCount, which walks the result once before the copy loop below.
            final List<FriendBean> _result = new ArrayList<>(_cursor.getCount());
            // Reads row by row until moveToNext returns false. A table with no matching rows
            // returns an empty list.
            while (_cursor.moveToNext()) {
                final FriendBean _item;
                _item = new FriendBean();
                final long _tmpFriendsId;
                _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
                _item.setFriendsId(_tmpFriendsId);
                final long _tmpPersonalId;
                _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
                _item.setPersonalId(_tmpPersonalId);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpWechatId;
                _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
                _item.setWechatId(_tmpWechatId);
                final String _tmpWechatNo;
                _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
                _item.setWechatNo(_tmpWechatNo);
                final String _tmpHeadImgUrl;
                _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
                _item.setHeadImgUrl(_tmpHeadImgUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
                final int _tmpOnLineStatus;
                _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
                _item.setOnLineStatus(_tmpOnLineStatus);
                final int _tmpBindShopId;
                _tmpBindShopId = _cursor.getInt(_cursorIndexOfBindShopId);
                _item.setBindShopId(_tmpBindShopId);
                final String _tmpBindShopName;
                _tmpBindShopName = _cursor.getString(_cursorIndexOfBindShopName);
                _item.setBindShopName(_tmpBindShopName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCStatus;
                _tmpCStatus = _cursor.getInt(_cursorIndexOfCStatus);
                _item.setCStatus(_tmpCStatus);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, and both happen on
            // every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observable form of getAllFriends with identical SQL. The whole list is queried again and
     * re-emitted each time the friend table is invalidated.
     */
    @Override
    public Observable<List<FriendBean>> observeAllFriends() {
        final String _sql = "SELECT * FROM friend where type=0 and c_status = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createObservable(database, new String[]{"friend"}, new FriendListLookup(this, _statement));
    }

    /**
     * Builds its IN list the same way as getGroupsByPersonalIds, but matches friends_id among rows
     * with type 0. Unlike getAllFriends, it applies no c_status filter.
     */
    @Override
    public List<FriendBean> getFriendsByIds(Set<Long> friendsIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM friend where type=0 and friends_id in (");
        // The placeholder count comes from the set size, so two ids give "friends_id in (?,?)".
        final int _inputSize = friendsIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : friendsIds) {
            // A null id is bound as NULL and matches nothing, because comparisons with NULL are
            // never true.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Runs on the caller's thread, like the other list reads.
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfFriendsId = _cursor.getColumnIndexOrThrow("friends_id");
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
            final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("on_line_status");
            final int _cursorIndexOfBindShopId = _cursor.getColumnIndexOrThrow("bind_shop_id");
            final int _cursorIndexOfBindShopName = _cursor.getColumnIndexOrThrow("bind_shop_name");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            // Pre-sized from the row count, as in the other list reads.
            final List<FriendBean> _result = new ArrayList<FriendBean>(_cursor.getCount());
            // A friends_id that matches several rows with type 0, for example under different
            // personal_id values, yields one bean per row.
            while (_cursor.moveToNext()) {
                final FriendBean _item_1;
                _item_1 = new FriendBean();
                final long _tmpFriendsId;
                _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
                _item_1.setFriendsId(_tmpFriendsId);
                final long _tmpPersonalId;
                _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
                _item_1.setPersonalId(_tmpPersonalId);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item_1.setNickName(_tmpNickName);
                final String _tmpWechatId;
                _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
                _item_1.setWechatId(_tmpWechatId);
                final String _tmpWechatNo;
                _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
                _item_1.setWechatNo(_tmpWechatNo);
                final String _tmpHeadImgUrl;
                _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
                _item_1.setHeadImgUrl(_tmpHeadImgUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item_1.setType(_tmpType);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item_1.setRemark(_tmpRemark);
                final int _tmpOnLineStatus;
                _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
                _item_1.setOnLineStatus(_tmpOnLineStatus);
                final int _tmpBindShopId;
                _tmpBindShopId = _cursor.getInt(_cursorIndexOfBindShopId);
                _item_1.setBindShopId(_tmpBindShopId);
                final String _tmpBindShopName;
                _tmpBindShopName = _cursor.getString(_cursorIndexOfBindShopName);
                _item_1.setBindShopName(_tmpBindShopName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item_1.setSex(_tmpSex);
                final int _tmpCStatus;
                _tmpCStatus = _cursor.getInt(_cursorIndexOfCStatus);
                _item_1.setCStatus(_tmpCStatus);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _item_1.setGroupId(_tmpGroupId);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Cleanup is the same as in the other direct reads: the cursor is closed, then the
            // statement is released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Synchronous form of observeGroupByPersonal. It returns the first matching row, or null when
     * none match. Any further matching rows are ignored, and without ORDER BY which row comes
     * first is not fixed.
     */
    @Override
    public FriendBean getGroupByPersonal(long personalId) {
        final String _sql = "SELECT * FROM friend where type=2 and personal_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, personalId);
        // The query runs at call time, so the result does not update when the table changes later.
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfFriendsId = _cursor.getColumnIndexOrThrow("friends_id");
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
            final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("on_line_status");
            final int _cursorIndexOfBindShopId = _cursor.getColumnIndexOrThrow("bind_shop_id");
            final int _cursorIndexOfBindShopName = _cursor.getColumnIndexOrThrow("bind_shop_name");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            final FriendBean _result;
            // moveToFirst is false only when the cursor is empty, and that is the only path that
            // returns null.
            if (_cursor.moveToFirst()) {
                _result = new FriendBean();
                final long _tmpFriendsId;
                _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
                _result.setFriendsId(_tmpFriendsId);
                final long _tmpPersonalId;
                _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
                _result.setPersonalId(_tmpPersonalId);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _result.setNickName(_tmpNickName);
                final String _tmpWechatId;
                _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
                _result.setWechatId(_tmpWechatId);
                final String _tmpWechatNo;
                _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
                _result.setWechatNo(_tmpWechatNo);
                final String _tmpHeadImgUrl;
                _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
                _result.setHeadImgUrl(_tmpHeadImgUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _result.setRemark(_tmpRemark);
                final int _tmpOnLineStatus;
                _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
                _result.setOnLineStatus(_tmpOnLineStatus);
                final int _tmpBindShopId;
                _tmpBindShopId = _cursor.getInt(_cursorIndexOfBindShopId);
                _result.setBindShopId(_tmpBindShopId);
                final String _tmpBindShopName;
                _tmpBindShopName = _cursor.getString(_cursorIndexOfBindShopName);
                _result.setBindShopName(_tmpBindShopName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _result.setSex(_tmpSex);
                final int _tmpCStatus;
                _tmpCStatus = _cursor.getInt(_cursorIndexOfCStatus);
                _result.setCStatus(_tmpCStatus);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _result.setGroupId(_tmpGroupId);
            } else {
                // Callers must handle null here. No exception is thrown for a missing row.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds personalId and observes rows with type 1 for that id. The callable receives the bound
     * statement and is re-run after each change to the friend table.
     */
    @Override
    public Observable<FriendBean> observeSelfFriend(long personalId) {
        final String _sql = "SELECT * FROM friend where type=1 and personal_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, personalId);
        return RxRoom.createObservable(database, new String[]{"friend"}, new FriendFirstQuery(this, _statement));
    }

    /**
     * Counts non-null friends_id values in rows with type 0 and c_status 0, the same filter as
     * getAllFriends. An aggregate without GROUP BY always yields one row, so an empty table gives
     * 0 and the null branches below are not reached in practice.
     */
    @Override
    public Integer countFriends() {
        final String _sql = "SELECT count(friends_id) FROM friend where type=0 and c_status = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final Integer _result;
            // Column 0 is the only column, holding the count.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row with type 0 and the given friends_id, or null. Rows of other types
     * that share the id are not considered, and no c_status filter is applied.
     */
    @Override
    public FriendBean getFriendById(long friendsId) {
        final String _sql = "SELECT * FROM friend where type=0 and friends_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long id is bound directly, so there is no null case for this argument.
        _statement.bindLong(_argIndex, friendsId);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfFriendsId = _cursor.getColumnIndexOrThrow("friends_id");
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
            final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("on_line_status");
            final int _cursorIndexOfBindShopId = _cursor.getColumnIndexOrThrow("bind_shop_id");
            final int _cursorIndexOfBindShopName = _cursor.getColumnIndexOrThrow("bind_shop_name");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            final FriendBean _result;
            // An empty cursor leaves the result null. Otherwise only the first row is copied.
            if (_cursor.moveToFirst()) {
                _result = new FriendBean();
                final long _tmpFriendsId;
                _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
                _result.setFriendsId(_tmpFriendsId);
                final long _tmpPersonalId;
                _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
                _result.setPersonalId(_tmpPersonalId);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _result.setNickName(_tmpNickName);
                final String _tmpWechatId;
                _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
                _result.setWechatId(_tmpWechatId);
                final String _tmpWechatNo;
                _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
                _result.setWechatNo(_tmpWechatNo);
                final String _tmpHeadImgUrl;
                _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
                _result.setHeadImgUrl(_tmpHeadImgUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _result.setRemark(_tmpRemark);
                final int _tmpOnLineStatus;
                _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
                _result.setOnLineStatus(_tmpOnLineStatus);
                final int _tmpBindShopId;
                _tmpBindShopId = _cursor.getInt(_cursorIndexOfBindShopId);
                _result.setBindShopId(_tmpBindShopId);
                final String _tmpBindShopName;
                _tmpBindShopName = _cursor.getString(_cursorIndexOfBindShopName);
                _result.setBindShopName(_tmpBindShopName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _result.setSex(_tmpSex);
                final int _tmpCStatus;
                _tmpCStatus = _cursor.getInt(_cursorIndexOfCStatus);
                _result.setCStatus(_tmpCStatus);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _result.setGroupId(_tmpGroupId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observable form of getFriendById over the same SQL. The statement bound with friendsId is
     * handed to the callable instead of being released here.
     */
    @Override
    public Observable<FriendBean> observeFriendById(long friendsId) {
        final String _sql = "SELECT * FROM friend where type=0 and friends_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, friendsId);
        return RxRoom.createObservable(database, new String[]{"friend"}, new FriendFirstLookup(this, _statement));
    }

    /**
     * Observes rows with type 0, c_status 0 and the given personal_id. The doubled spaces in the
     * SQL text have no effect on the query.
     */
    @Override
    public Observable<List<FriendBean>> observeFriendsByPersonalId(long personalId) {
        final String _sql = "SELECT * FROM friend where type=0 and personal_id = ?  and c_status = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, personalId);
        return RxRoom.createObservable(database, new String[]{"friend"}, new FriendListQuery(this, _statement));
    }

    /**
     * Observable form of getGroupsByPersonalIds taking a List. Duplicate ids therefore produce
     * duplicate placeholders, but an IN list still returns each matching row only once.
     */
    @Override
    public Observable<List<FriendBean>> observeByPersonalIds(List<Long> personalIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM friend where type=2 and personal_id in(");
        final int _inputSize = personalIds.size();
        // The number of placeholders is fixed when the observable is built. Ids added to the list
        // afterwards are never queried.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : personalIds) {
            // Null elements become NULL arguments, which match no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The statement stays bound to the ids given now, and the callable runs it again on each
        // change to the friend table.
        return RxRoom.createObservable(database, new String[]{"friend"}, new FriendListLoad(this, _statement));
    }

    /**
     * Observable over rows with type 0 whose friends_id is in ids, built the same way as
     * observeByPersonalIds.
     */
    @Override
    public Observable<List<FriendBean>> observeFriendsByIds(List<Long> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM friend where type=0 and friends_id in(");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // As in the other observables, the bound statement goes to the callable and is not
        // released here.
        return RxRoom.createObservable(database, new String[]{"friend"}, new FriendListFetch(this, _statement));
    }

    /**
     * Substring search: "'%'||?||'%'" wraps the keyword in wildcards, so kw "an" matches any
     * remark or nick_name that contains "an". SQLite's LIKE ignores ASCII case by default. With no
     * ESCAPE clause, a percent sign or underscore inside kw also acts as a wildcard. DISTINCT
     * drops rows that are identical in every column.
     */
    @Override
    public Observable<List<FriendBean>> searchFriendsInPersonal(long personalId, String kw) {
        final String _sql = "SELECT distinct * FROM friend where type=0 and personal_id = ?  and (remark like '%'||?||'%' or nick_name like '%'||?||'%') and c_status = 0";
        // Three arguments: personal_id first, then the keyword twice, once for each LIKE. The
        // indexes must follow the order of the placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, personalId);
        _argIndex = 2;
        // A null keyword is bound as NULL. "'%'||NULL||'%'" evaluates to NULL, so neither LIKE is
        // true and the search emits an empty list.
        if (kw == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, kw);
        }
        _argIndex = 3;
        if (kw == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, kw);
        }
        // Re-runs the search whenever the friend table is invalidated, so results follow inserts
        // and deletes.
        return RxRoom.createObservable(database, new String[]{"friend"}, new FriendAllLookup(this, _statement));
    }

    /**
     * Uses the same keyword match as searchFriendsInPersonal, but across every personal_id,
     * synchronously and without DISTINCT.
     */
    @Override
    public List<FriendBean> searchFriendsByText(String kw) {
        final String _sql = "SELECT * FROM friend where type=0 and ( remark like '%'||?||'%' or nick_name like '%'||?||'%' ) and c_status = 0";
        // Two arguments, both the keyword, one for the remark LIKE and one for the nick_name LIKE.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null kw makes both LIKE tests NULL, so the returned list is empty.
        if (kw == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, kw);
        }
        _argIndex = 2;
        if (kw == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, kw);
        }
        // Runs at call time on the caller's thread.
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfFriendsId = _cursor.getColumnIndexOrThrow("friends_id");
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
            final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("on_line_status");
            final int _cursorIndexOfBindShopId = _cursor.getColumnIndexOrThrow("bind_shop_id");
            final int _cursorIndexOfBindShopName = _cursor.getColumnIndexOrThrow("bind_shop_name");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            // One bean per matching row. A row that matches on both remark and nick_name still
            // appears once, because the OR is evaluated per row.
            final List<FriendBean> _result = new ArrayList<FriendBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FriendBean _item;
                _item = new FriendBean();
                final long _tmpFriendsId;
                _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
                _item.setFriendsId(_tmpFriendsId);
                final long _tmpPersonalId;
                _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
                _item.setPersonalId(_tmpPersonalId);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpWechatId;
                _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
                _item.setWechatId(_tmpWechatId);
                final String _tmpWechatNo;
                _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
                _item.setWechatNo(_tmpWechatNo);
                final String _tmpHeadImgUrl;
                _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
                _item.setHeadImgUrl(_tmpHeadImgUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
                final int _tmpOnLineStatus;
                _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
                _item.setOnLineStatus(_tmpOnLineStatus);
                final int _tmpBindShopId;
                _tmpBindShopId = _cursor.getInt(_cursorIndexOfBindShopId);
                _item.setBindShopId(_tmpBindShopId);
                final String _tmpBindShopName;
                _tmpBindShopName = _cursor.getString(_cursorIndexOfBindShopName);
                _item.setBindShopName(_tmpBindShopName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCStatus;
                _tmpCStatus = _cursor.getInt(_cursorIndexOfCStatus);
                _item.setCStatus(_tmpCStatus);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The same close-then-release order as the other direct reads.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches the keyword against remark, nick_name and wechat_no, and treats personalId as an
     * optional filter. The CASE compares the fourth argument with 0. personalId 0 turns the
     * condition into 1=1 and returns matches from every personal_id. personalId 7 reduces it to
     * personal_id=7.
     */
    @Override
    public List<FriendBean> searchByTextAndPersonal(String kw, long personalId) {
        final String _sql = "SELECT * FROM friend where type=0 and ( remark like '%'||?||'%' or nick_name like '%'||?||'%' or wechat_no like '%'||?||'%' ) and c_status = 0 and case when ?=0 then 1=1 else personal_id=? end";
        // Five arguments: the keyword three times, then personalId twice, once for the CASE test
        // and once for the comparison. Both receive the same value, so the test and the filter
        // always agree.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null kw makes all three LIKE tests NULL, so no row passes whatever personalId is.
        if (kw == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, kw);
        }
        _argIndex = 2;
        if (kw == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, kw);
        }
        _argIndex = 3;
        if (kw == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, kw);
        }
        // Indexes 4 and 5 belong to the CASE, which comes after the three LIKE placeholders in the
        // SQL text.
        _argIndex = 4;
        _statement.bindLong(_argIndex, personalId);
        _argIndex = 5;
        _statement.bindLong(_argIndex, personalId);
        // Runs at call time. The statement is released in finally after the cursor closes.
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfFriendsId = _cursor.getColumnIndexOrThrow("friends_id");
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
            final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("on_line_status");
            final int _cursorIndexOfBindShopId = _cursor.getColumnIndexOrThrow("bind_shop_id");
            final int _cursorIndexOfBindShopName = _cursor.getColumnIndexOrThrow("bind_shop_name");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            // Pre-sized from getCount, like the other list reads.
            final List<FriendBean> _result = new ArrayList<FriendBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FriendBean _item;
                _item = new FriendBean();
                final long _tmpFriendsId;
                _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
                _item.setFriendsId(_tmpFriendsId);
                final long _tmpPersonalId;
                _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
                _item.setPersonalId(_tmpPersonalId);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpWechatId;
                _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
                _item.setWechatId(_tmpWechatId);
                final String _tmpWechatNo;
                _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
                _item.setWechatNo(_tmpWechatNo);
                final String _tmpHeadImgUrl;
                _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
                _item.setHeadImgUrl(_tmpHeadImgUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
                final int _tmpOnLineStatus;
                _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
                _item.setOnLineStatus(_tmpOnLineStatus);
                final int _tmpBindShopId;
                _tmpBindShopId = _cursor.getInt(_cursorIndexOfBindShopId);
                _item.setBindShopId(_tmpBindShopId);
                final String _tmpBindShopName;
                _tmpBindShopName = _cursor.getString(_cursorIndexOfBindShopName);
                _item.setBindShopName(_tmpBindShopName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCStatus;
                _tmpCStatus = _cursor.getInt(_cursorIndexOfCStatus);
                _item.setCStatus(_tmpCStatus);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup order matches the other direct reads.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows for personalId whose type is anything other than 0, including 1, 2 and any
     * other non-zero value, with no c_status filter. Rows whose type is NULL are excluded too,
     * because "NULL != 0" is not true.
     */
    @Override
    public List<FriendBean> getFriendsByPersonal(long personalId) {
        final String _sql = "SELECT * FROM friend where type!=0 and personal_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, personalId);
        // A personalId with no rows gives an empty cursor and thus an empty list.
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfFriendsId = _cursor.getColumnIndexOrThrow("friends_id");
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
            final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("on_line_status");
            final int _cursorIndexOfBindShopId = _cursor.getColumnIndexOrThrow("bind_shop_id");
            final int _cursorIndexOfBindShopName = _cursor.getColumnIndexOrThrow("bind_shop_name");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            // Sized from the row count so the list never grows while filling.
            final List<FriendBean> _result = new ArrayList<FriendBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FriendBean _item;
                _item = new FriendBean();
                final long _tmpFriendsId;
                _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
                _item.setFriendsId(_tmpFriendsId);
                final long _tmpPersonalId;
                _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
                _item.setPersonalId(_tmpPersonalId);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNickName(_tmpNickName);
                final String _tmpWechatId;
                _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
                _item.setWechatId(_tmpWechatId);
                final String _tmpWechatNo;
                _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
                _item.setWechatNo(_tmpWechatNo);
                final String _tmpHeadImgUrl;
                _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
                _item.setHeadImgUrl(_tmpHeadImgUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
                final int _tmpOnLineStatus;
                _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
                _item.setOnLineStatus(_tmpOnLineStatus);
                final int _tmpBindShopId;
                _tmpBindShopId = _cursor.getInt(_cursorIndexOfBindShopId);
                _item.setBindShopId(_tmpBindShopId);
                final String _tmpBindShopName;
                _tmpBindShopName = _cursor.getString(_cursorIndexOfBindShopName);
                _item.setBindShopName(_tmpBindShopName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCStatus;
                _tmpCStatus = _cursor.getInt(_cursorIndexOfCStatus);
                _item.setCStatus(_tmpCStatus);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Close and release happen on every exit path, including exceptions from the mapping
            // above.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Unlike the other reads, this ignores type and collects friends_id from every row with
     * c_status 0. DISTINCT removes repeats across types and personal ids. "friends_id != 0" also
     * excludes NULL ids, since comparisons with NULL are not true. The order of the ids is not
     * specified because there is no ORDER BY.
     */
    @Override
    public List<Long> getDistinctFriendIds() {
        final String _sql = "select distinct friends_id from friend where friends_id != 0 and c_status=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // The list holds boxed Long values. The null branch below is kept for column 0 but
            // does not fire under this WHERE clause.
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // Column 0 is the only selected column.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            // Returns an empty list when no row qualifies.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row with type 0, c_status 0, and the given wechat_id and personalId, or
     * null. A null wechatId is bound as NULL, and "wechat_id=NULL" is never true, so in that case
     * the method always returns null.
     */
    @Override
    public FriendBean findByWechatId(String wechatId, long personalId) {
        final String _sql = "SELECT * FROM friend where type=0 and wechat_id=? and personal_id = ? and c_status = 0";
        // Arguments follow placeholder order: wechatId first, personalId second.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (wechatId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, wechatId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, personalId);
        // The query runs immediately, and the single result is taken from the first row only.
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfFriendsId = _cursor.getColumnIndexOrThrow("friends_id");
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
            final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfOnLineStatus = _cursor.getColumnIndexOrThrow("on_line_status");
            final int _cursorIndexOfBindShopId = _cursor.getColumnIndexOrThrow("bind_shop_id");
            final int _cursorIndexOfBindShopName = _cursor.getColumnIndexOrThrow("bind_shop_name");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCStatus = _cursor.getColumnIndexOrThrow("c_status");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            final FriendBean _result;
            // An empty cursor is the only path that returns null. Extra matching rows beyond the
            // first are ignored.
            if (_cursor.moveToFirst()) {
                _result = new FriendBean();
                final long _tmpFriendsId;
                _tmpFriendsId = _cursor.getLong(_cursorIndexOfFriendsId);
                _result.setFriendsId(_tmpFriendsId);
                final long _tmpPersonalId;
                _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
                _result.setPersonalId(_tmpPersonalId);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _result.setNickName(_tmpNickName);
                final String _tmpWechatId;
                _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
                _result.setWechatId(_tmpWechatId);
                final String _tmpWechatNo;
                _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
                _result.setWechatNo(_tmpWechatNo);
                final String _tmpHeadImgUrl;
                _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
                _result.setHeadImgUrl(_tmpHeadImgUrl);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _result.setRemark(_tmpRemark);
                final int _tmpOnLineStatus;
                _tmpOnLineStatus = _cursor.getInt(_cursorIndexOfOnLineStatus);
                _result.setOnLineStatus(_tmpOnLineStatus);
                final int _tmpBindShopId;
                _tmpBindShopId = _cursor.getInt(_cursorIndexOfBindShopId);
                _result.setBindShopId(_tmpBindShopId);
                final String _tmpBindShopName;
                _tmpBindShopName = _cursor.getString(_cursorIndexOfBindShopName);
                _result.setBindShopName(_tmpBindShopName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _result.setSex(_tmpSex);
                final int _tmpCStatus;
                _tmpCStatus = _cursor.getInt(_cursorIndexOfCStatus);
                _result.setCStatus(_tmpCStatus);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _result.setGroupId(_tmpGroupId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when mapping throws, as
            // in every direct read in this class.
            _cursor.close();
            _statement.release();
        }
    }
}
