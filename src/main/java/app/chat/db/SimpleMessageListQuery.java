/*
 * Executes a bound Room query and maps every row of the result into a Message, returning them in
 * cursor order. call() resolves each column index once, walks the cursor, and closes it before
 * returning. The RoomSQLiteQuery itself is kept across calls and handed back only in finalize, so
 * the same instance can be called repeatedly.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SimpleMessageListQuery implements Callable<List<Message>> {
    public final MessageDaoImpl database;
    public final RoomSQLiteQuery query;

    public SimpleMessageListQuery(MessageDaoImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    /**
     * Release is deferred to finalization so repeated call() invocations reuse the bound
     * arguments; once released, the pooled object may be handed to other queries.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<Message> call() throws Exception {
        // Gets the database through the static accessor on MessageDaoImpl and runs the stored
        // query, giving a cursor that this method owns and must close.
        Cursor query = MessageDaoImpl.getRoomDatabase(this.database).query(this.query);
        try {
            // Every listed column must be in the projection, otherwise getColumnIndexOrThrow
            // raises IllegalArgumentException before any row is read.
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
            // Capacity comes from getCount, which is 0 for an empty result and gives an empty,
            // non-null list.
            List<Message> messages = new ArrayList<>(query.getCount());
            // The loop starts from the position before the first row, so every row is visited
            // exactly once.
            while (query.moveToNext()) {
                Message message = new Message();
                message.setId(query.getLong(idColumn));
                message.setClientMsgId(query.getString(clientMsgIdColumn));
                message.setPersonalId(query.getLong(personalIdColumn));
                message.setFromWechatId(query.getString(fromWechatIdColumn));
                // Integer fields such as cluster_id and msg_type use getInt, while ids, timestamps
                // and duration use getLong.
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
                // headImage and nickName are looked up in camelCase, unlike the snake_case columns
                // above, so the query must return columns with exactly these names.
                message.setHeadImage(query.getString(headImageColumn));
                message.setNickName(query.getString(nickNameColumn));
                messages.add(message);
            }
            return messages;
        } finally {
            // The finally block closes the cursor even when a lookup or getter throws, letting the
            // exception propagate without leaving the cursor open.
            query.close();
        }
    }
}
