/*
 * Runs a prepared Room query through a MessageDaoImpl's database and maps every result row to a
 * Message. The result must carry twenty-six distinct column names, including the camelCase
 * headImage and nickName beside snake_case names such as cluster_name and search_text. The query
 * is kept for the life of this Callable and released in finalize, so the same instance can be
 * called again. Each call returns a fresh list.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each call opens a new cursor and builds a new list; nothing is cached between calls.
 */
public class MessageListQuery2 implements Callable<List<Message>> {
  public final RoomSQLiteQuery query;

  public final MessageDaoImpl database;

  /**
   * Both arguments are stored as given: the DAO supplies the database in call, and the query is
   * run there and freed in finalize.
   */
  public MessageListQuery2(MessageDaoImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public void finalize() {
    // Returns the query to Room's pool only once this object is unreachable, keeping it valid for
    // every call before that.
    query.release();
  }

  @Override
  public List<Message> call() throws Exception {
    // The query runs with whatever arguments were bound to it before this Callable was built.
    final Cursor _cursor = MessageDaoImpl.getDatabase(database).query(query);
    try {
      // Each index is resolved once per call. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks the named column, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("client_msg_id");
      final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
      final int _cursorIndexOfFromWechatId = _cursor.getColumnIndexOrThrow("from_wechat_id");
      final int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("cluster_id");
      final int _cursorIndexOfWxChatRoomId = _cursor.getColumnIndexOrThrow("wx_chat_room_id");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("friend_id");
      final int _cursorIndexOfToWechatId = _cursor.getColumnIndexOrThrow("to_wechat_id");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msg_type");
      final int _cursorIndexOfSendStatus = _cursor.getColumnIndexOrThrow("send_status");
      final int _cursorIndexOfCreateTimeStamp = _cursor.getColumnIndexOrThrow("create_time_stamp");
      final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("local_url");
      final int _cursorIndexOfIsSend = _cursor.getColumnIndexOrThrow("is_send");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfMsgSvrId = _cursor.getColumnIndexOrThrow("msg_svr_id");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chat_id");
      final int _cursorIndexOfLocMsgId = _cursor.getColumnIndexOrThrow("loc_msg_id");
      final int _cursorIndexOfClusterName = _cursor.getColumnIndexOrThrow("cluster_name");
      final int _cursorIndexOfClusterHeadImgUrl = _cursor.getColumnIndexOrThrow("cluster_head_img");
      final int _cursorIndexOfClusterMsgUserNickName = _cursor.getColumnIndexOrThrow("cluster_msg_user_nickname");
      final int _cursorIndexOfSearchText = _cursor.getColumnIndexOrThrow("search_text");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfAtWxIds = _cursor.getColumnIndexOrThrow("at_wx_ids");
      final int _cursorIndexOfHeadImage = _cursor.getColumnIndexOrThrow("headImage");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      // These two lookups repeat the names used just above, so they yield the same indexes as
      // _cursorIndexOfHeadImage and _cursorIndexOfNickName.
      final int _cursorIndexOfHeadImage1 = _cursor.getColumnIndexOrThrow("headImage");
      final int _cursorIndexOfNickName1 = _cursor.getColumnIndexOrThrow("nickName");
      // Sized from the row count; an empty result returns an empty list, not null.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpClientMsgId;
        _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
        _item.setClientMsgId(_tmpClientMsgId);
        final long _tmpPersonalId;
        _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
        _item.setPersonalId(_tmpPersonalId);
        final String _tmpFromWechatId;
        _tmpFromWechatId = _cursor.getString(_cursorIndexOfFromWechatId);
        _item.setFromWechatId(_tmpFromWechatId);
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _item.setClusterId(_tmpClusterId);
        final String _tmpWxChatRoomId;
        _tmpWxChatRoomId = _cursor.getString(_cursorIndexOfWxChatRoomId);
        _item.setWxChatRoomId(_tmpWxChatRoomId);
        final long _tmpFriendId;
        _tmpFriendId = _cursor.getLong(_cursorIndexOfFriendId);
        _item.setFriendId(_tmpFriendId);
        final String _tmpToWechatId;
        _tmpToWechatId = _cursor.getString(_cursorIndexOfToWechatId);
        _item.setToWechatId(_tmpToWechatId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        _item.setMsgType(_tmpMsgType);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        _item.setSendStatus(_tmpSendStatus);
        final long _tmpCreateTimeStamp;
        _tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
        _item.setCreateTimeStamp(_tmpCreateTimeStamp);
        final String _tmpLocalUrl;
        _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        _item.setLocalUrl(_tmpLocalUrl);
        final int _tmpIsSend;
        _tmpIsSend = _cursor.getInt(_cursorIndexOfIsSend);
        _item.setIsSend(_tmpIsSend);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpMsgSvrId;
        // msg_svr_id and loc_msg_id are read as text and may be null, while id and chat_id come
        // back as primitive longs.
        _tmpMsgSvrId = _cursor.getString(_cursorIndexOfMsgSvrId);
        _item.setMsgSvrId(_tmpMsgSvrId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        _item.setChatId(_tmpChatId);
        final String _tmpLocMsgId;
        _tmpLocMsgId = _cursor.getString(_cursorIndexOfLocMsgId);
        _item.setLocMsgId(_tmpLocMsgId);
        final String _tmpClusterName;
        _tmpClusterName = _cursor.getString(_cursorIndexOfClusterName);
        _item.setClusterName(_tmpClusterName);
        final String _tmpClusterHeadImgUrl;
        _tmpClusterHeadImgUrl = _cursor.getString(_cursorIndexOfClusterHeadImgUrl);
        _item.setClusterHeadImgUrl(_tmpClusterHeadImgUrl);
        final String _tmpClusterMsgUserNickName;
        _tmpClusterMsgUserNickName = _cursor.getString(_cursorIndexOfClusterMsgUserNickName);
        _item.setClusterMsgUserNickName(_tmpClusterMsgUserNickName);
        final String _tmpSearchText;
        _tmpSearchText = _cursor.getString(_cursorIndexOfSearchText);
        _item.setSearchText(_tmpSearchText);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpAtWxIds;
        _tmpAtWxIds = _cursor.getString(_cursorIndexOfAtWxIds);
        _item.setAtWxIds(_tmpAtWxIds);
        final String _tmpHeadImage;
        _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        _item.setHeadImage(_tmpHeadImage);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        // These reads use the same indexes as the two setters above, so the item keeps the same
        // headImage and nickName values.
        _item.setHeadImage(_cursor.getString(_cursorIndexOfHeadImage1));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName1));
        _result.add(_item);
      }
      // Rows appear in the order the query returns them.
      return _result;
    } finally {
      // Closed in finally, so an exception from a lookup or setter still frees the cursor.
      _cursor.close();
    }
  }
}
