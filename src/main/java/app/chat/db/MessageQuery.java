/*
 * Fetches at most one Message. It runs a prepared Room query through a MessageDaoImpl's database,
 * maps the first result row if there is one, and returns null otherwise. The row must contain the
 * same twenty-six named columns that MessageListQuery2 requires, headImage and nickName included.
 * The query is held until this object is finalized, so call can be repeated on one instance.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.Message;

import java.util.concurrent.Callable;

/**
 * Unlike MessageListQuery2, call yields a single Message or null, never a list.
 */
public class MessageQuery implements Callable<Message> {
  public final RoomSQLiteQuery query;

  public final MessageDaoImpl database;

  public MessageQuery(MessageDaoImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public void finalize() {
    // Freed only at finalization, so every call before then reuses the same query and its bound
    // arguments.
    query.release();
  }

  @Override
  public Message call() throws Exception {
    // Each call runs the query afresh and opens a new cursor.
    final Cursor _cursor = MessageDaoImpl.getDatabase(database).query(query);
    try {
      // A column absent from the result throws IllegalArgumentException here, before any row is
      // read.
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
      // These two column names are camelCase, unlike the snake_case ones above, so the query must
      // return columns named exactly headImage and nickName.
      final int _cursorIndexOfHeadImage = _cursor.getColumnIndexOrThrow("headImage");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final Message _result;
      // Only the first row is mapped and any further rows are ignored, so a query that matches
      // several messages yields just its first match.
      if(_cursor.moveToFirst()) {
        _result = new Message();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpClientMsgId;
        _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
        _result.setClientMsgId(_tmpClientMsgId);
        final long _tmpPersonalId;
        _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
        _result.setPersonalId(_tmpPersonalId);
        final String _tmpFromWechatId;
        _tmpFromWechatId = _cursor.getString(_cursorIndexOfFromWechatId);
        _result.setFromWechatId(_tmpFromWechatId);
        final int _tmpClusterId;
        _tmpClusterId = _cursor.getInt(_cursorIndexOfClusterId);
        _result.setClusterId(_tmpClusterId);
        final String _tmpWxChatRoomId;
        _tmpWxChatRoomId = _cursor.getString(_cursorIndexOfWxChatRoomId);
        _result.setWxChatRoomId(_tmpWxChatRoomId);
        final long _tmpFriendId;
        _tmpFriendId = _cursor.getLong(_cursorIndexOfFriendId);
        _result.setFriendId(_tmpFriendId);
        final String _tmpToWechatId;
        _tmpToWechatId = _cursor.getString(_cursorIndexOfToWechatId);
        _result.setToWechatId(_tmpToWechatId);
        final String _tmpContent;
        // getString yields null for a NULL column, so the String fields of the Message may be
        // null.
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        _result.setMsgType(_tmpMsgType);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        _result.setSendStatus(_tmpSendStatus);
        final long _tmpCreateTimeStamp;
        _tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
        _result.setCreateTimeStamp(_tmpCreateTimeStamp);
        final String _tmpLocalUrl;
        _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        _result.setLocalUrl(_tmpLocalUrl);
        final int _tmpIsSend;
        _tmpIsSend = _cursor.getInt(_cursorIndexOfIsSend);
        _result.setIsSend(_tmpIsSend);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpMsgSvrId;
        _tmpMsgSvrId = _cursor.getString(_cursorIndexOfMsgSvrId);
        _result.setMsgSvrId(_tmpMsgSvrId);
        final long _tmpChatId;
        _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
        _result.setChatId(_tmpChatId);
        final String _tmpLocMsgId;
        _tmpLocMsgId = _cursor.getString(_cursorIndexOfLocMsgId);
        _result.setLocMsgId(_tmpLocMsgId);
        final String _tmpClusterName;
        _tmpClusterName = _cursor.getString(_cursorIndexOfClusterName);
        _result.setClusterName(_tmpClusterName);
        final String _tmpClusterHeadImgUrl;
        _tmpClusterHeadImgUrl = _cursor.getString(_cursorIndexOfClusterHeadImgUrl);
        _result.setClusterHeadImgUrl(_tmpClusterHeadImgUrl);
        final String _tmpClusterMsgUserNickName;
        _tmpClusterMsgUserNickName = _cursor.getString(_cursorIndexOfClusterMsgUserNickName);
        _result.setClusterMsgUserNickName(_tmpClusterMsgUserNickName);
        final String _tmpSearchText;
        _tmpSearchText = _cursor.getString(_cursorIndexOfSearchText);
        _result.setSearchText(_tmpSearchText);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpAtWxIds;
        _tmpAtWxIds = _cursor.getString(_cursorIndexOfAtWxIds);
        _result.setAtWxIds(_tmpAtWxIds);
        final String _tmpHeadImage;
        _tmpHeadImage = _cursor.getString(_cursorIndexOfHeadImage);
        _result.setHeadImage(_tmpHeadImage);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
      } else {
        // No rows gives null, which a caller has to check before using the Message.
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally, so a throwing lookup or setter does not leave the cursor open.
      _cursor.close();
    }
  }
}
