/*
 * Runs a prepared Room query and turns every result row into a Message, filling it from columns
 * looked up by name. Column indexes are resolved once per call, then the cursor is walked row by
 * row and closed before returning. The prepared query stays with this object and is released only
 * when the object is finalized, so call() may run more than once.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MessageListQuery3 implements Callable<List<Message>> {
    public final MessageDaoImpl database;
    public final RoomSQLiteQuery query;

    public MessageListQuery3(MessageDaoImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    /**
     * Returns the RoomSQLiteQuery to Room's shared pool; because call() never releases it, the
     * same bound query can run on each call until this object is collected.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<Message> call() throws Exception {
        // The cursor is opened before the try, so if query() itself throws there is no cursor to
        // close.
        Cursor query = MessageDaoImpl.getRoomDatabase(this.database).query(this.query);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks any of
            // these columns, so the SELECT must project all of them.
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
            // headImage and nickName are looked up a second time by the same names; the setters
            // below that use these indexes run last, so whatever these lookups resolve to is what
            // the Message keeps.
            int secondHeadImageColumn = query.getColumnIndexOrThrow("headImage");
            int secondNickNameColumn = query.getColumnIndexOrThrow("nickName");
            // Sizing the list to the row count avoids regrowth; an empty result yields an empty
            // list, never null.
            List<Message> messages = new ArrayList<>(query.getCount());
            // A fresh cursor sits before the first row, so moveToNext both advances to each row
            // and ends the loop after the last one.
            while (query.moveToNext()) {
                Message message = new Message();
                message.setId(query.getLong(idColumn));
                message.setClientMsgId(query.getString(clientMsgIdColumn));
                message.setPersonalId(query.getLong(personalIdColumn));
                message.setFromWechatId(query.getString(fromWechatIdColumn));
                // cluster_id, msg_type, send_status, is_send and status are read with getInt; ids,
                // timestamps and duration are read with getLong.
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
                // These two calls replace the headImage and nickName set just above with the
                // values read through the second lookups.
                message.setHeadImage(query.getString(secondHeadImageColumn));
                message.setNickName(query.getString(secondNickNameColumn));
                messages.add(message);
            }
            return messages;
        } finally {
            // Closing in finally frees the cursor whether mapping succeeds or a column read
            // throws.
            query.close();
        }
    }
}
