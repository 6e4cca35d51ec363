/*
 * Runs a bound Room query and maps at most one row into a Message, returning null when the result
 * is empty. Column indexes are looked up by name, only the first row is read even if the query
 * returns more, and the cursor is closed before returning. The RoomSQLiteQuery is held for the
 * object's lifetime and released in finalize, so call() can be run again.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.Message;

import java.util.concurrent.Callable;

public class SingleMessageQuery implements Callable<Message> {
    public final MessageDaoImpl database;
    public final RoomSQLiteQuery query;

    public SingleMessageQuery(MessageDaoImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    /**
     * Releasing here rather than in call() keeps the bound query usable for every call until the
     * object is collected.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Message call() throws Exception {
        // The cursor is created outside the try block, so a failure while opening it leaves
        // nothing to close.
        Cursor query = MessageDaoImpl.getRoomDatabase(this.database).query(this.query);
        Message message;
        try {
            // A missing column raises IllegalArgumentException here, before the cursor is moved,
            // even when the result has no rows.
            int idColumn = query.getColumnIndexOrThrow("id");
            int clientMsgIdColumn = query.getColumnIndexOrThrow("client_msg_id");
            int personalIdColumn = query.getColumnIndexOrThrow("personal_id");
            int fromWechatIdColumn = query.getColumnIndexOrThrow("from_wechat_id");
            int clusterIdColumn = query.getColumnIndexOrThrow("cluster_id");
            int wxChatRoomIdColumn = query.getColumnIndexOrThrow("wx_chat_room_id");
            int friendIdColumn = query.getColumnIndexOrThrow("friend_id");
            int toWechatIdColumn = query.getColumnIndexOrThrow("to_wechat_id");
            int contentColumn = query.getColumnIndexOrThrow("content");
            int msgTypeColumn = query.getColumnIndexOrThrow("msg_type");
            int sendStatusColumn = query.getColumnIndexOrThrow("send_status");
            int createTimeStampColumn = query.getColumnIndexOrThrow("create_time_stamp");
            int localUrlColumn = query.getColumnIndexOrThrow("local_url");
            int isSendColumn = query.getColumnIndexOrThrow("is_send");
            int durationColumn = query.getColumnIndexOrThrow("duration");
            int msgSvrIdColumn = query.getColumnIndexOrThrow("msg_svr_id");
            int chatIdColumn = query.getColumnIndexOrThrow("chat_id");
            int locMsgIdColumn = query.getColumnIndexOrThrow("loc_msg_id");
            int clusterNameColumn = query.getColumnIndexOrThrow("cluster_name");
            int clusterHeadImgColumn = query.getColumnIndexOrThrow("cluster_head_img");
            int clusterMsgUserNicknameColumn = query.getColumnIndexOrThrow("cluster_msg_user_nickname");
            int searchTextColumn = query.getColumnIndexOrThrow("search_text");
            int statusColumn = query.getColumnIndexOrThrow("status");
            int atWxIdsColumn = query.getColumnIndexOrThrow("at_wx_ids");
            int headImageColumn = query.getColumnIndexOrThrow("headImage");
            int nickNameColumn = query.getColumnIndexOrThrow("nickName");
            // moveToFirst returns false for an empty result; otherwise it positions on the first
            // row and later rows are ignored, so three matching rows still yield only the first.
            if (query.moveToFirst()) {
                message = new Message();
                message.setId(query.getLong(idColumn));
                message.setClientMsgId(query.getString(clientMsgIdColumn));
                message.setPersonalId(query.getLong(personalIdColumn));
                message.setFromWechatId(query.getString(fromWechatIdColumn));
                // cluster_id is read with getInt while friend_id, chat_id and the timestamp use
                // getLong, the same types the list queries use.
                message.setClusterId(query.getInt(clusterIdColumn));
                message.setWxChatRoomId(query.getString(wxChatRoomIdColumn));
                message.setFriendId(query.getLong(friendIdColumn));
                message.setToWechatId(query.getString(toWechatIdColumn));
                message.setContent(query.getString(contentColumn));
                message.setMsgType(query.getInt(msgTypeColumn));
                message.setSendStatus(query.getInt(sendStatusColumn));
                message.setCreateTimeStamp(query.getLong(createTimeStampColumn));
                message.setLocalUrl(query.getString(localUrlColumn));
                message.setIsSend(query.getInt(isSendColumn));
                message.setDuration(query.getLong(durationColumn));
                message.setMsgSvrId(query.getString(msgSvrIdColumn));
                message.setChatId(query.getLong(chatIdColumn));
                message.setLocMsgId(query.getString(locMsgIdColumn));
                message.setClusterName(query.getString(clusterNameColumn));
                message.setClusterHeadImgUrl(query.getString(clusterHeadImgColumn));
                message.setClusterMsgUserNickName(query.getString(clusterMsgUserNicknameColumn));
                message.setSearchText(query.getString(searchTextColumn));
                message.setStatus(query.getInt(statusColumn));
                message.setAtWxIds(query.getString(atWxIdsColumn));
                message.setHeadImage(query.getString(headImageColumn));
                message.setNickName(query.getString(nickNameColumn));
            } else {
                // Callers receive null, not an exception, when nothing matched, so a null check is
                // needed before using the result.
                message = null;
            }
            return message;
        } finally {
            // Closing in finally covers both the mapped-row path and the no-row path.
            query.close();
        }
    }
}
