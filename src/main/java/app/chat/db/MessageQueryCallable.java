/*
 * Runs a bound message query and maps its rows into a list of Message objects, with the same
 * columns and setters as MessageListCallable. It keeps the DAO and the RoomSQLiteQuery it was
 * built with. Each call() queries the DAO's database afresh, so one instance can serve repeated
 * runs. Releasing the query is left to finalize, so the bound arguments survive every call until
 * the object is collected.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MessageQueryCallable implements Callable<List<Message>> {
    /**
     * Held so call() can fetch the database through MessageDaoImpl.getDatabase.
     */
    public final MessageDaoImpl messageDao;

    /**
     * Arguments are bound by whoever builds this object; call() uses them as they are.
     */
    public final RoomSQLiteQuery query;

    public MessageQueryCallable(MessageDaoImpl messageDao, RoomSQLiteQuery query) {
        this.messageDao = messageDao;
        this.query = query;
    }

    /**
     * The only release point for the pooled query: it runs when the garbage collector finalizes
     * this instance, not after each call.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<Message> call() throws Exception {
        // A new cursor is opened per call, so each result reflects the table at that moment.
        Cursor _cursor = MessageDaoImpl.getDatabase(this.messageDao).query(this.query);
        try {
            // Names are resolved to positions once per call. If the query omits any of these
            // columns, getColumnIndexOrThrow throws IllegalArgumentException and no list is
            // returned.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("client_msg_id");
            int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            int _cursorIndexOfFromWechatId = _cursor.getColumnIndexOrThrow("from_wechat_id");
            int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("cluster_id");
            int _cursorIndexOfWxChatRoomId = _cursor.getColumnIndexOrThrow("wx_chat_room_id");
            int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("friend_id");
            int _cursorIndexOfToWechatId = _cursor.getColumnIndexOrThrow("to_wechat_id");
            int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msg_type");
            int _cursorIndexOfSendStatus = _cursor.getColumnIndexOrThrow("send_status");
            int _cursorIndexOfCreateTimeStamp = _cursor.getColumnIndexOrThrow("create_time_stamp");
            int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("local_url");
            int _cursorIndexOfIsSend = _cursor.getColumnIndexOrThrow("is_send");
            int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            int _cursorIndexOfMsgSvrId = _cursor.getColumnIndexOrThrow("msg_svr_id");
            int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chat_id");
            int _cursorIndexOfLocMsgId = _cursor.getColumnIndexOrThrow("loc_msg_id");
            int _cursorIndexOfClusterName = _cursor.getColumnIndexOrThrow("cluster_name");
            int _cursorIndexOfClusterHeadImgUrl = _cursor.getColumnIndexOrThrow("cluster_head_img");
            int _cursorIndexOfClusterMsgUserNickName = _cursor.getColumnIndexOrThrow("cluster_msg_user_nickname");
            int _cursorIndexOfSearchText = _cursor.getColumnIndexOrThrow("search_text");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfAtWxIds = _cursor.getColumnIndexOrThrow("at_wx_ids");
            int _cursorIndexOfHeadImage = _cursor.getColumnIndexOrThrow("headImage");
            int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
            int _cursorIndexOfHeadImage2 = _cursor.getColumnIndexOrThrow("headImage");
            int _cursorIndexOfNickName2 = _cursor.getColumnIndexOrThrow("nickName");
            // Initial capacity equals the row count; an empty result gives an empty list, not
            // null.
            List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A fresh Message per row, so list elements never share state.
                Message _item = new Message();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setClientMsgId(_cursor.getString(_cursorIndexOfClientMsgId));
                _item.setPersonalId(_cursor.getLong(_cursorIndexOfPersonalId));
                _item.setFromWechatId(_cursor.getString(_cursorIndexOfFromWechatId));
                _item.setClusterId(_cursor.getInt(_cursorIndexOfClusterId));
                _item.setWxChatRoomId(_cursor.getString(_cursorIndexOfWxChatRoomId));
                _item.setFriendId(_cursor.getLong(_cursorIndexOfFriendId));
                _item.setToWechatId(_cursor.getString(_cursorIndexOfToWechatId));
                _item.setContent(_cursor.getString(_cursorIndexOfContent));
                _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
                _item.setSendStatus(_cursor.getInt(_cursorIndexOfSendStatus));
                _item.setCreateTimeStamp(_cursor.getLong(_cursorIndexOfCreateTimeStamp));
                _item.setLocalUrl(_cursor.getString(_cursorIndexOfLocalUrl));
                _item.setIsSend(_cursor.getInt(_cursorIndexOfIsSend));
                _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                _item.setMsgSvrId(_cursor.getString(_cursorIndexOfMsgSvrId));
                _item.setChatId(_cursor.getLong(_cursorIndexOfChatId));
                _item.setLocMsgId(_cursor.getString(_cursorIndexOfLocMsgId));
                _item.setClusterName(_cursor.getString(_cursorIndexOfClusterName));
                _item.setClusterHeadImgUrl(_cursor.getString(_cursorIndexOfClusterHeadImgUrl));
                _item.setClusterMsgUserNickName(_cursor.getString(_cursorIndexOfClusterMsgUserNickName));
                _item.setSearchText(_cursor.getString(_cursorIndexOfSearchText));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setAtWxIds(_cursor.getString(_cursorIndexOfAtWxIds));
                _item.setHeadImage(_cursor.getString(_cursorIndexOfHeadImage));
                _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
                _item.setHeadImage(_cursor.getString(_cursorIndexOfHeadImage2));
                _item.setNickName(_cursor.getString(_cursorIndexOfNickName2));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even when a getter throws; the query is left intact for later
            // calls.
            _cursor.close();
        }
    }
}
