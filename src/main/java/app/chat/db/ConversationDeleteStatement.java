/*
 * Holds a reusable delete for one conversation row. Bind target_id as argument 1 and personal_id
 * as argument 2. Because chat_type is fixed at 1 in the SQL, rows of any other chat type are never
 * removed.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ConversationDeleteStatement extends SharedSQLiteStatement {

    public final ConversationDaoImpl conversationDao;

    public ConversationDeleteStatement(ConversationDaoImpl conversationDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.conversationDao = conversationDaoImpl;
    }

    @Override
    public String createQuery() {
        return "delete from conversation where target_id = ? and chat_type = 1 and personal_id = ?";
    }
}
