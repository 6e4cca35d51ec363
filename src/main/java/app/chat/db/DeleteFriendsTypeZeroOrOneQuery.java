/*
 * Holds a reusable Room statement that deletes friend rows whose type is 0 or 1; rows with other
 * types, or with a NULL type, remain.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteFriendsTypeZeroOrOneQuery extends SharedSQLiteStatement {
  public final FriendRoomDao __friendRoomDao_Impl;

  public DeleteFriendsTypeZeroOrOneQuery(FriendRoomDao friendRoomDao_Impl,
      RoomDatabase __db) {
    super(__db);
    this.__friendRoomDao_Impl = friendRoomDao_Impl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM friend where type = 1 or type = 0";
  }
}
