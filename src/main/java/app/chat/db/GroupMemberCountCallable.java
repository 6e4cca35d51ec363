/*
 * Runs a one-value query and returns the first column of the first row as an Integer. It is used
 * as the body of a live query. The bound statement stays usable across runs and is released only
 * on finalization.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public class GroupMemberCountCallable implements Callable<Integer> {
  public GroupMemberCountCallable(GroupMemberDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  public final GroupMemberDaoImpl dao;

  public final RoomSQLiteQuery query;

  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public Integer call() throws Exception {
    Integer _result;
    final Cursor _cursor = GroupMemberDaoImpl.getDatabase(dao).query(query);
    try {
      // An empty result gives null, not 0.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // A SQL NULL in that column also gives null rather than 0.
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
    }
  }
}
