/*
 * Upserts GroupMemberBean objects into group_member through a Room insertion adapter that compiles
 * the statement once and binds each bean in turn. INSERT OR REPLACE makes a key collision
 * overwrite the existing row rather than fail.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.GroupMemberBean;

public class GroupMemberInsertAdapter extends EntityInsertionAdapter<GroupMemberBean> {
  public final GroupMemberDaoImpl __groupMemberDao_Impl;

  public GroupMemberInsertAdapter(GroupMemberDaoImpl groupMemberDao_Impl,
      RoomDatabase __db) {
    super(__db);
    this.__groupMemberDao_Impl = groupMemberDao_Impl;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `group_member`(`member_id`,`cluster_id`,`wechat_id`,`wechat_no`,`nick_name`,`head_img_url`,`friend_status`,`friend_id`,`status`,`is_assign_user`,`remark`,`change_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Bind positions 1 to 12 mirror the column order in createQuery; changing one list requires
   * changing the other.
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, GroupMemberBean value) {
    stmt.bindLong(1, value.getMemberId());
    stmt.bindLong(2, value.getClusterId());
    // Nullable text fields are bound as SQL NULL, since bindString does not accept null.
    if (value.getWechatId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getWechatId());
    }
    if (value.getWechatNo() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getWechatNo());
    }
    if (value.getNickName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getNickName());
    }
    if (value.getHeadImgUrl() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getHeadImgUrl());
    }
    // Numeric fields go through bindLong with no null check.
    stmt.bindLong(7, value.getFriendStatus());
    stmt.bindLong(8, value.getFriendId());
    stmt.bindLong(9, value.getStatus());
    stmt.bindLong(10, value.getIsAssignUser());
    if (value.getRemark() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getRemark());
    }
    stmt.bindLong(12, value.getChangeType());
  }
}
