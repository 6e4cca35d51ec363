package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps conversation rows from the conversation DAO's database into Conversation objects, reading
 * all entity columns.
 */
public class ConversationListQuery implements Callable<List<Conversation>> {
    public final ConversationDaoImpl conversationDao;

    public final RoomSQLiteQuery query;

    public ConversationListQuery(ConversationDaoImpl conversationDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.conversationDao = conversationDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * The pooled query is released only when this object is finalized, keeping it usable across
     * repeated call() invocations.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<Conversation> call() throws Exception {
        // Closed in finally, so a failed column lookup or row read still releases the cursor.
        Cursor query = ConversationDaoImpl.getDatabase(this.conversationDao).query(this.query);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("head_image_url");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("nick_name");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("wechat_id");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("unread_msg");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("target_id");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("personal_id");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("type");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("top");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("draft");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("chat_type");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("send_status");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("content");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("last_reply_time");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("client_msg_id");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("is_at_me");
            // head_image_url, nick_name and name are looked up a second time;
            // getColumnIndexOrThrow returns the first matching column, so both lookups give the
            // same index when the name appears once.
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("head_image_url");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("nick_name");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("name");
            // An empty result yields an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Conversation conversation = new Conversation();
                conversation.setHeadImageUrl(query.getString(columnIndexOrThrow));
                conversation.setName(query.getString(columnIndexOrThrow2));
                conversation.setNickName(query.getString(columnIndexOrThrow3));
                conversation.setWechatId(query.getString(columnIndexOrThrow4));
                conversation.setUnreadMsg(query.getInt(columnIndexOrThrow5));
                conversation.setTargetId(query.getLong(columnIndexOrThrow6));
                conversation.setPersonalId(query.getLong(columnIndexOrThrow7));
                conversation.setType(query.getInt(columnIndexOrThrow8));
                conversation.setTop(query.getInt(columnIndexOrThrow9));
                conversation.setDraft(query.getString(columnIndexOrThrow10));
                conversation.setChatType(query.getInt(columnIndexOrThrow11));
                conversation.setSendStatus(query.getInt(columnIndexOrThrow12));
                conversation.setContent(query.getString(columnIndexOrThrow13));
                conversation.setLastReplyTime(query.getLong(columnIndexOrThrow14));
                conversation.setClientMsgId(query.getString(columnIndexOrThrow15));
                // Any nonzero is_at_me value maps to true.
                conversation.setAtMe(query.getInt(columnIndexOrThrow16) != 0);
                // These three setters overwrite the values set above with the second lookups, so
                // the last read wins.
                conversation.setHeadImageUrl(query.getString(columnIndexOrThrow17));
                conversation.setNickName(query.getString(columnIndexOrThrow18));
                conversation.setName(query.getString(columnIndexOrThrow19));
                arrayList.add(conversation);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
