/*
 * Holds a reusable Room statement that deletes every friend row whose type equals the value bound
 * to its single placeholder before it runs.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteFriendsByTypeQuery extends SharedSQLiteStatement {
  public final FriendRoomDao __friendRoomDao_Impl;

  public DeleteFriendsByTypeQuery(FriendRoomDao friendRoomDao_Impl, RoomDatabase __db) {
    super(__db);
    this.__friendRoomDao_Impl = friendRoomDao_Impl;
  }

  @Override
  public String createQuery() {
    return "delete from friend where type =?";
  }
}
