/*
 * Turns each row of a bound message query into a Message and returns them as a list. The creator
 * passes a MessageDaoImpl and an already bound RoomSQLiteQuery. Each call() runs that same query
 * through the DAO's database on the calling thread, so one object can be called again and again.
 * The query is released only in finalize, never in call(), so it stays usable for as long as this
 * object is reachable.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MessageListCallable implements Callable<List<Message>> {
    /**
     * Used only to reach the database through the static MessageDaoImpl.getDatabase accessor.
     */
    public final MessageDaoImpl messageDao;

    /**
     * Bound by the creator before construction; this class never changes its arguments.
     */
    public final RoomSQLiteQuery query;

    public MessageListCallable(MessageDaoImpl messageDao, RoomSQLiteQuery query) {
        this.messageDao = messageDao;
        this.query = query;
    }

    /**
     * Returns the pooled query once the garbage collector finalizes this object; this is the only
     * place it is released.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<Message> call() throws Exception {
        // Each call opens a fresh cursor, so the list reflects the table contents at that moment.
        Cursor cursor = MessageDaoImpl.getDatabase(messageDao).query(this.query);
        try {
            // Every column is looked up by name, so the query must return all of them. One missing
            // name throws IllegalArgumentException before any row is read.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("client_msg_id");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("personal_id");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("from_wechat_id");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("cluster_id");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("wx_chat_room_id");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("friend_id");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("to_wechat_id");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("content");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("msg_type");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("send_status");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("create_time_stamp");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("local_url");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("is_send");
            int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("duration");
            int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("msg_svr_id");
            int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("chat_id");
            int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("loc_msg_id");
            int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("cluster_name");
            int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("cluster_head_img");
            int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("cluster_msg_user_nickname");
            int columnIndexOrThrow22 = cursor.getColumnIndexOrThrow("search_text");
            int columnIndexOrThrow23 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow24 = cursor.getColumnIndexOrThrow("at_wx_ids");
            int columnIndexOrThrow25 = cursor.getColumnIndexOrThrow("headImage");
            int columnIndexOrThrow26 = cursor.getColumnIndexOrThrow("nickName");
            int columnIndexOrThrow27 = cursor.getColumnIndexOrThrow("headImage");
            int columnIndexOrThrow28 = cursor.getColumnIndexOrThrow("nickName");
            // Sized to the row count; no rows give an empty list rather than null.
            List<Message> arrayList = new ArrayList<Message>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A new Message per row, so list elements never share state.
                Message message = new Message();
                message.setId(cursor.getLong(columnIndexOrThrow));
                message.setClientMsgId(cursor.getString(columnIndexOrThrow2));
                message.setPersonalId(cursor.getLong(columnIndexOrThrow3));
                message.setFromWechatId(cursor.getString(columnIndexOrThrow4));
                message.setClusterId(cursor.getInt(columnIndexOrThrow5));
                message.setWxChatRoomId(cursor.getString(columnIndexOrThrow6));
                message.setFriendId(cursor.getLong(columnIndexOrThrow7));
                message.setToWechatId(cursor.getString(columnIndexOrThrow8));
                message.setContent(cursor.getString(columnIndexOrThrow9));
                message.setMsgType(cursor.getInt(columnIndexOrThrow10));
                message.setSendStatus(cursor.getInt(columnIndexOrThrow11));
                message.setCreateTimeStamp(cursor.getLong(columnIndexOrThrow12));
                message.setLocalUrl(cursor.getString(columnIndexOrThrow13));
                message.setIsSend(cursor.getInt(columnIndexOrThrow14));
                message.setDuration(cursor.getLong(columnIndexOrThrow15));
                message.setMsgSvrId(cursor.getString(columnIndexOrThrow16));
                message.setChatId(cursor.getLong(columnIndexOrThrow17));
                message.setLocMsgId(cursor.getString(columnIndexOrThrow18));
                message.setClusterName(cursor.getString(columnIndexOrThrow19));
                message.setClusterHeadImgUrl(cursor.getString(columnIndexOrThrow20));
                message.setClusterMsgUserNickName(cursor.getString(columnIndexOrThrow21));
                message.setSearchText(cursor.getString(columnIndexOrThrow22));
                message.setStatus(cursor.getInt(columnIndexOrThrow23));
                message.setAtWxIds(cursor.getString(columnIndexOrThrow24));
                message.setHeadImage(cursor.getString(columnIndexOrThrow25));
                message.setNickName(cursor.getString(columnIndexOrThrow26));
                message.setHeadImage(cursor.getString(columnIndexOrThrow27));
                message.setNickName(cursor.getString(columnIndexOrThrow28));
                arrayList.add(message);
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here; the query stays bound for the next call.
            cursor.close();
        }
    }
}
