/*
 * Runs a prepared conversation-list query against the database behind the message DAO. It turns
 * each result row into a Conversation, in cursor order. Because it is a Callable, the caller
 * chooses the thread that call runs on. The RoomSQLiteQuery is held for the object's whole
 * lifetime and handed back to Room only in finalize, so call can be run more than once until then.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ChatConversationListQuery implements Callable<List<Conversation>> {
    public final MessageDaoImpl chatDao;

    public final RoomSQLiteQuery query;

    public ChatConversationListQuery(MessageDaoImpl messageDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.chatDao = messageDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public void finalize() {
        // This runs only when the object is garbage-collected. It returns the query and its bound
        // arguments to Room's shared pool, so the query stays reserved while anything still holds
        // this Callable.
        this.query.release();
    }

    @Override
    public List<Conversation> call() throws Exception {
        // The cursor comes from the database the DAO exposes. The try/finally below closes it
        // whether the mapping finishes or throws.
        Cursor query = MessageDaoImpl.getDatabase(this.chatDao).query(this.query);
        try {
            // Each index is looked up once, before any row is read. If the query does not return
            // one of these sixteen columns, getColumnIndexOrThrow throws IllegalArgumentException
            // and no list is built.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("unread_msg");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("personal_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("target_id");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("chat_type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("head_image_url");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("content");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("client_msg_id");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("last_reply_time");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("type");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("top");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("draft");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("wechat_id");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("send_status");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("nick_name");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("is_at_me");
            // Sizing the list by getCount avoids regrowth while rows are added. A query with no
            // rows returns an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Conversation conversation = new Conversation();
                conversation.setUnreadMsg(query.getInt(columnIndexOrThrow));
                conversation.setPersonalId(query.getLong(columnIndexOrThrow2));
                conversation.setTargetId(query.getLong(columnIndexOrThrow3));
                conversation.setChatType(query.getInt(columnIndexOrThrow4));
                conversation.setHeadImageUrl(query.getString(columnIndexOrThrow5));
                conversation.setName(query.getString(columnIndexOrThrow6));
                conversation.setContent(query.getString(columnIndexOrThrow7));
                conversation.setClientMsgId(query.getString(columnIndexOrThrow8));
                conversation.setLastReplyTime(query.getLong(columnIndexOrThrow9));
                conversation.setType(query.getInt(columnIndexOrThrow10));
                conversation.setTop(query.getInt(columnIndexOrThrow11));
                conversation.setDraft(query.getString(columnIndexOrThrow12));
                conversation.setWechatId(query.getString(columnIndexOrThrow13));
                conversation.setSendStatus(query.getInt(columnIndexOrThrow14));
                conversation.setNickName(query.getString(columnIndexOrThrow15));
                // is_at_me is stored as an integer: any non-zero value, such as 1 or 2, becomes
                // true, and 0 becomes false.
                conversation.setAtMe(query.getInt(columnIndexOrThrow16) != 0);
                arrayList.add(conversation);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
