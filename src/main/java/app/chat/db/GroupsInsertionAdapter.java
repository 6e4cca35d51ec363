/*
 * Maps a GroupsBean onto a four-column insert into groups that replaces any conflicting row. Room
 * calls bind once for each entity before running the statement.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.GroupsBean;

public class GroupsInsertionAdapter extends EntityInsertionAdapter<GroupsBean> {
  public GroupsInsertionAdapter(GroupsDaoImpl _dao, RoomDatabase __db) {
    super(__db);
    this._dao = _dao;
  }

  @Override
  public String createQuery() {
    // The column order fixes the placeholder indexes 1 to 4 used in bind.
    return "INSERT OR REPLACE INTO `groups`(`group_id`,`group_name`,`remark`,`group_type`) VALUES (?,?,?,?)";
  }

  public final GroupsDaoImpl _dao;

  @Override
  public void bind(SupportSQLiteStatement stmt, GroupsBean value) {
    stmt.bindLong(1, value.getGroupId());
    // A null name or remark is bound as SQL NULL, because bindString does not accept null.
    if (value.getGroupName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getGroupName());
    }
    if (value.getRemark() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getRemark());
    }
    // Group type is bound directly as an integer with no null check.
    stmt.bindLong(4, value.getGroupType());
  }
}
