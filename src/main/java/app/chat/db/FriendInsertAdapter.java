/*
 * Writes FriendBean objects into the friend table through a Room insertion adapter that prepares
 * the statement once and calls bind for each bean. Because the statement is INSERT OR REPLACE, a
 * bean whose key collides with an existing row replaces that row instead of failing.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.FriendBean;

public class FriendInsertAdapter extends EntityInsertionAdapter<FriendBean> {
  public final FriendRoomDao __friendRoomDao_Impl;

  public FriendInsertAdapter(FriendRoomDao friendRoomDao_Impl,
      RoomDatabase __db) {
    super(__db);
    this.__friendRoomDao_Impl = friendRoomDao_Impl;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `friend`(`friends_id`,`personal_id`,`nick_name`,`wechat_id`,`wechat_no`,`head_img_url`,`type`,`remark`,`on_line_status`,`bind_shop_id`,`bind_shop_name`,`sex`,`c_status`,`group_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Placeholder positions 1 to 14 follow the column list in createQuery, so reordering either side
   * means reordering both.
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, FriendBean value) {
    stmt.bindLong(1, value.getFriendsId());
    stmt.bindLong(2, value.getPersonalId());
    // bindString does not accept null, so each nullable text field is checked and bound as SQL
    // NULL when missing.
    if (value.getNickName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getNickName());
    }
    if (value.getWechatId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getWechatId());
    }
    if (value.getWechatNo() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getWechatNo());
    }
    if (value.getHeadImgUrl() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getHeadImgUrl());
    }
    // Numeric fields go straight through bindLong with no null check.
    stmt.bindLong(7, value.getType());
    if (value.getRemark() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getRemark());
    }
    stmt.bindLong(9, value.getOnLineStatus());
    stmt.bindLong(10, value.getBindShopId());
    if (value.getBindShopName() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getBindShopName());
    }
    stmt.bindLong(12, value.getSex());
    stmt.bindLong(13, value.getCStatus());
    stmt.bindLong(14, value.getGroupId());
  }
}
