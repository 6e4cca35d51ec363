/*
 * Writes a whole Conversation back over the row matched by its target_id and chat_type. Room's
 * EntityDeletionOrUpdateAdapter compiles createQuery once and calls bind for each entity. The
 * argument numbers in bind must therefore track the placeholder order in the SQL string exactly.
 */
package app.chat.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.Conversation;

public class ConversationUpdateAdapter extends EntityDeletionOrUpdateAdapter<Conversation> {

    public final ConversationDaoImpl conversationDao;

    public ConversationUpdateAdapter(ConversationDaoImpl conversationDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.conversationDao = conversationDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Conversation conversation) {
        // Nullable strings go through bindNull instead of passing null to bindString. The same
        // pattern repeats for every text column below.
        if (conversation.getHeadImageUrl() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, conversation.getHeadImageUrl());
        }
        if (conversation.getName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, conversation.getName());
        }
        if (conversation.getNickName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, conversation.getNickName());
        }
        if (conversation.getWechatId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, conversation.getWechatId());
        }
        // Numeric fields are widened to long. Their numbers, like the string ones, follow the
        // position of the column in the SET list.
        supportSQLiteStatement.bindLong(5, conversation.getUnreadMsg());
        supportSQLiteStatement.bindLong(6, conversation.getTargetId());
        supportSQLiteStatement.bindLong(7, conversation.getPersonalId());
        supportSQLiteStatement.bindLong(8, conversation.getType());
        supportSQLiteStatement.bindLong(9, conversation.getTop());
        if (conversation.getDraft() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, conversation.getDraft());
        }
        supportSQLiteStatement.bindLong(11, conversation.getChatType());
        supportSQLiteStatement.bindLong(12, conversation.getSendStatus());
        if (conversation.getContent() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, conversation.getContent());
        }
        supportSQLiteStatement.bindLong(14, conversation.getLastReplyTime());
        if (conversation.getClientMsgId() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, conversation.getClientMsgId());
        }
        // The boolean becomes 1 or 0, which the list queries read back with != 0.
        supportSQLiteStatement.bindLong(16, (long) (conversation.isAtMe() ? 1 : 0));
        // Arguments 17 and 18 fill the WHERE clause. For targetId 42 and chatType 2, arguments 6
        // and 17 both get 42 and arguments 11 and 18 both get 2. The key columns are therefore
        // rewritten to the values they already hold. personal_id is set but plays no part in the
        // match.
        supportSQLiteStatement.bindLong(17, conversation.getTargetId());
        supportSQLiteStatement.bindLong(18, conversation.getChatType());
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, if the new values clash with a unique constraint on another row, SQLite
        // deletes that other row and the update goes ahead.
        return "UPDATE OR REPLACE `conversation` SET `head_image_url` = ?,`name` = ?,`nick_name` = ?,`wechat_id` = ?,`unread_msg` = ?,`target_id` = ?,`personal_id` = ?,`type` = ?,`top` = ?,`draft` = ?,`chat_type` = ?,`send_status` = ?,`content` = ?,`last_reply_time` = ?,`client_msg_id` = ?,`is_at_me` = ? WHERE `target_id` = ? AND `chat_type` = ?";
    }
}
