/*
 * Deletes friend rows that match a FriendBean; Room's adapter reuses one compiled statement and
 * calls bind for each bean.
 */
package app.chat.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.FriendBean;

public class FriendDeleteAdapter extends EntityDeletionOrUpdateAdapter<FriendBean> {
  public final FriendRoomDao __friendRoomDao_Impl;

  public FriendDeleteAdapter(FriendRoomDao friendRoomDao_Impl,
      RoomDatabase __db) {
    super(__db);
    this.__friendRoomDao_Impl = friendRoomDao_Impl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `friend` WHERE `friends_id` = ? AND `personal_id` = ? AND `type` = ?";
  }

  /**
   * Binds the three match columns in placeholder order, so a bean with friendsId 5, personalId 9
   * and type 1 removes row (5, 9, 1) but leaves (5, 9, 0).
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, FriendBean value) {
    stmt.bindLong(1, value.getFriendsId());
    stmt.bindLong(2, value.getPersonalId());
    stmt.bindLong(3, value.getType());
  }
}
