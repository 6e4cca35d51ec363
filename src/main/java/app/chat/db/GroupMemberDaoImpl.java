/*
 * Implements the group member DAO on top of a RoomDatabase. Synchronous lookups run their query on
 * the calling thread, copy each row into a GroupMemberBean, and then close the cursor and release
 * the pooled statement. The Maybe and Observable methods only bind the statement and hand it to a
 * callable that runs later, so they do not release it here. getDatabase gives those callables
 * access to the same __db. insertMembers wraps its batch in one transaction.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;

import com.brinetra.apollo.bean.GroupMemberBean;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupMemberDaoImpl implements GroupMemberDao {
  // The database shared by every query here and by the callables built from this DAO.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfGroupMemberBean;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfGroupMemberBean;

  public GroupMemberDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupMemberBean = new GroupMemberInsertAdapter(this, __db);
    this.__deletionAdapterOfGroupMemberBean = new GroupMemberDeleteAdapter(this, __db);
  }

  // 供查询回调访问数据库
  public static RoomDatabase getDatabase(GroupMemberDaoImpl dao) {
    // Used by GroupMemberCountCallable so that it queries the same database this DAO was built
    // with.
    return dao.__db;
  }

  @Override
  public Long[] insertMembers(List<GroupMemberBean> members) {
    __db.beginTransaction();
    try {
      // Returns one row id for each member, in list order. How a conflicting row is handled
      // depends on the insert adapter's statement.
      Long[] _result = __insertionAdapterOfGroupMemberBean.insertAndReturnIdsArrayBox(members);
      // Reached only after every insert returned. If one throws, endTransaction below rolls back
      // the whole list, so no partial batch is left.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, and commits only when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<GroupMemberBean> findMaybeByWechatAndCluster(String wechatId, long clusterId) {
    final String _sql = "SELECT * FROM group_member where wechat_id=? and cluster_id=?";
    // Takes a statement from Room's pool sized for two parameters. Indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null wechatId binds SQL NULL. Because "wechat_id = NULL" is never true in SQL, the query
    // then matches no row.
    if (wechatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wechatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, clusterId);
    // Maybe.fromCallable runs the query on subscription. It emits the value the callable returns,
    // or completes empty if the callable returns null.
    return Maybe.fromCallable(new GroupMemberQuery2(this, _statement));
  }

  @Override
  public Observable<GroupMemberBean> findByWechatAndCluster(String wechatId, long clusterId) {
    final String _sql = "SELECT * FROM group_member where wechat_id=? and cluster_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (wechatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wechatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, clusterId);
    // RxRoom.createObservable runs the callable again each time the group_member table is
    // invalidated, so subscribers see results after each write. The statement therefore stays
    // bound for those reruns. A null result is not emitted.
    return RxRoom.createObservable(__db, new String[]{"group_member"}, new GroupMemberQuery(this, _statement));
  }

  @Override
  public List<GroupMemberBean> findByWechatAndPersonal(String wechatId, long personalId) {
    // The join keeps only members of rooms whose personal_id matches. The room's status is not
    // checked, so rooms with any status count.
    final String _sql = "select g.* from group_member g inner join chat_room c on g.cluster_id = c.clusterId where g.wechat_id =? and c.personal_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (wechatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wechatId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, personalId);
    // Runs at once on the calling thread, unlike the Rx-returning lookups above.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Names can be used because g.* keeps group_member's column names. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("member_id");
      final int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("cluster_id");
      final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
      final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
      final int _cursorIndexOfFriendStatus = _cursor.getColumnIndexOrThrow("friend_status");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("friend_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsAssignUser = _cursor.getColumnIndexOrThrow("is_assign_user");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfChangeType = _cursor.getColumnIndexOrThrow("change_type");
      // The row count only sizes the list. No match gives an empty list, never null.
      final List<GroupMemberBean> _result = new ArrayList<GroupMemberBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMemberBean _item;
        _item = new GroupMemberBean();
        _item.setMemberId(_cursor.getLong(_cursorIndexOfMemberId));
        _item.setClusterId(_cursor.getLong(_cursorIndexOfClusterId));
        _item.setWechatId(_cursor.getString(_cursorIndexOfWechatId));
        _item.setWechatNo(_cursor.getString(_cursorIndexOfWechatNo));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setHeadImgUrl(_cursor.getString(_cursorIndexOfHeadImgUrl));
        // The status-like fields are read as int and the ids as long, matching the setter calls.
        _item.setFriendStatus(_cursor.getInt(_cursorIndexOfFriendStatus));
        _item.setFriendId(_cursor.getLong(_cursorIndexOfFriendId));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setIsAssignUser(_cursor.getInt(_cursorIndexOfIsAssignUser));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setChangeType(_cursor.getInt(_cursorIndexOfChangeType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and this runs even when mapping
      // throws. After release the statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<Integer> countMembers(long clusterId) {
    // Rows with change_type 3 are left out of the count. For example, a cluster with rows of
    // change_type 1, 2 and 3 counts 2. A cluster with no rows yields 0, since count always returns
    // one row.
    final String _sql = "SELECT count(member_id) FROM group_member where cluster_id=? and change_type != 3 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clusterId);
    // Emits the count again after any change to group_member, including changes to other clusters.
    return RxRoom.createObservable(__db, new String[]{"group_member"}, new GroupMemberCountCallable(this, _statement));
  }

  @Override
  public List<GroupMemberBean> findByCluster(long clusterId) {
    // Returns every member of the cluster whatever its change_type, so it can hold more rows than
    // countMembers reports.
    final String _sql = "SELECT * FROM group_member where cluster_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clusterId);
    // Runs synchronously, and the statement is released in the finally block below.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("member_id");
      final int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("cluster_id");
      final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
      final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
      final int _cursorIndexOfFriendStatus = _cursor.getColumnIndexOrThrow("friend_status");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("friend_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsAssignUser = _cursor.getColumnIndexOrThrow("is_assign_user");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfChangeType = _cursor.getColumnIndexOrThrow("change_type");
      final List<GroupMemberBean> _result = new ArrayList<GroupMemberBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMemberBean _item;
        _item = new GroupMemberBean();
        _item.setMemberId(_cursor.getLong(_cursorIndexOfMemberId));
        _item.setClusterId(_cursor.getLong(_cursorIndexOfClusterId));
        _item.setWechatId(_cursor.getString(_cursorIndexOfWechatId));
        _item.setWechatNo(_cursor.getString(_cursorIndexOfWechatNo));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setHeadImgUrl(_cursor.getString(_cursorIndexOfHeadImgUrl));
        _item.setFriendStatus(_cursor.getInt(_cursorIndexOfFriendStatus));
        _item.setFriendId(_cursor.getLong(_cursorIndexOfFriendId));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setIsAssignUser(_cursor.getInt(_cursorIndexOfIsAssignUser));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setChangeType(_cursor.getInt(_cursorIndexOfChangeType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupMemberBean> findByWechatIdsAndCluster(Set<String> wechatIds, long clusterId) {
    // The IN list has one placeholder per id, so the SQL text has to be built at call time.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM group_member where wechat_id in (");
    final int _inputSize = wechatIds.size();
    // For 3 ids this builds "... wechat_id in (?,?,?) and cluster_id=?". An empty set gives "in
    // ()", which SQLite treats as matching nothing, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and cluster_id=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One argument for each id plus one for the cluster. With 3 ids that makes 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids go to indexes 1 to n in the set's iteration order, which does not matter for IN. A null
    // element binds SQL NULL and never matches.
    for (String _item : wechatIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The cluster id takes the last placeholder, n + 1. With 3 ids that is index 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, clusterId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("member_id");
      final int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("cluster_id");
      final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
      final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
      final int _cursorIndexOfFriendStatus = _cursor.getColumnIndexOrThrow("friend_status");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("friend_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsAssignUser = _cursor.getColumnIndexOrThrow("is_assign_user");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfChangeType = _cursor.getColumnIndexOrThrow("change_type");
      // Rows come back in SQLite's scan order, not the set's order, because there is no ORDER BY.
      final List<GroupMemberBean> _result = new ArrayList<GroupMemberBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMemberBean _item_1;
        _item_1 = new GroupMemberBean();
        _item_1.setMemberId(_cursor.getLong(_cursorIndexOfMemberId));
        _item_1.setClusterId(_cursor.getLong(_cursorIndexOfClusterId));
        _item_1.setWechatId(_cursor.getString(_cursorIndexOfWechatId));
        _item_1.setWechatNo(_cursor.getString(_cursorIndexOfWechatNo));
        _item_1.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item_1.setHeadImgUrl(_cursor.getString(_cursorIndexOfHeadImgUrl));
        _item_1.setFriendStatus(_cursor.getInt(_cursorIndexOfFriendStatus));
        _item_1.setFriendId(_cursor.getLong(_cursorIndexOfFriendId));
        _item_1.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item_1.setIsAssignUser(_cursor.getInt(_cursorIndexOfIsAssignUser));
        _item_1.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item_1.setChangeType(_cursor.getInt(_cursorIndexOfChangeType));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's pool once the result list is built or the read has failed.
      _statement.release();
    }
  }
}
