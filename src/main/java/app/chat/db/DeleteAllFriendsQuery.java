/*
 * Holds a reusable Room statement that deletes every friend row whose type equals 1; rows with any
 * other type stay.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteAllFriendsQuery extends SharedSQLiteStatement {
  public final FriendRoomDao __friendRoomDao_Impl;

  public DeleteAllFriendsQuery(FriendRoomDao friendRoomDao_Impl, RoomDatabase __db) {
    super(__db);
    this.__friendRoomDao_Impl = friendRoomDao_Impl;
  }

  @Override
  public String createQuery() {
    return "delete from friend where type =1";
  }
}
