/*
 * Holds a reusable update that sets local_url, from argument 1, on every message whose
 * client_msg_id equals argument 2. If argument 2 is bound as NULL, no row matches, because SQL
 * equality with NULL is never true.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class MessageLocalUrlUpdateStatement extends SharedSQLiteStatement {

    public final MessageDaoImpl messageDao;

    public MessageLocalUrlUpdateStatement(MessageDaoImpl messageDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.messageDao = messageDaoImpl;
    }

    @Override
    public String createQuery() {
        return "update message set local_url=? where client_msg_id = ?";
    }
}
