/*
 * Holds a reusable Room statement that deletes friend rows only when type is 0 and c_status is 0;
 * a type-0 row with c_status 1 survives.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteNonStarFriendsQuery extends SharedSQLiteStatement {
  public final FriendRoomDao __friendRoomDao_Impl;

  public DeleteNonStarFriendsQuery(FriendRoomDao friendRoomDao_Impl, RoomDatabase __db) {
    super(__db);
    this.__friendRoomDao_Impl = friendRoomDao_Impl;
  }

  @Override
  public String createQuery() {
    return "delete from friend where type =0 and c_status = 0";
  }
}
