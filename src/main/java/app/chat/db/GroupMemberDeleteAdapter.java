/*
 * Deletes group_member rows matching a GroupMemberBean, with Room's adapter binding each bean into
 * one reused statement.
 */
package app.chat.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.GroupMemberBean;

public class GroupMemberDeleteAdapter extends EntityDeletionOrUpdateAdapter<GroupMemberBean> {
  public final GroupMemberDaoImpl __groupMemberDao_Impl;

  public GroupMemberDeleteAdapter(GroupMemberDaoImpl groupMemberDao_Impl,
      RoomDatabase __db) {
    super(__db);
    this.__groupMemberDao_Impl = groupMemberDao_Impl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `group_member` WHERE `member_id` = ? AND `cluster_id` = ?";
  }

  /**
   * Both columns must match: member 7 in cluster 2 deletes row (7, 2) and leaves member 7 in
   * cluster 3.
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, GroupMemberBean value) {
    stmt.bindLong(1, value.getMemberId());
    stmt.bindLong(2, value.getClusterId());
  }
}
