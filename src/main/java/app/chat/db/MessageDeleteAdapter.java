/*
 * Deletes a Message by its primary key. Only id is bound, so every other field of the passed
 * Message is ignored, and nothing is removed when no row has that id.
 */
package app.chat.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.Message;

public class MessageDeleteAdapter extends EntityDeletionOrUpdateAdapter<Message> {

    public final MessageDaoImpl messageDao;

    public MessageDeleteAdapter(MessageDaoImpl messageDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.messageDao = messageDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Message message) {
        supportSQLiteStatement.bindLong(1, message.getId());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `message` WHERE `id` = ?";
    }
}
