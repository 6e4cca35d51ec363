package app.chat.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * This migration creates:
 * - groups table
 * - group_id column in friend, chat_room tables
 * - is_at_me column in conversation table
 * - at_wx_ids column in message table
 */
public final class GroupsSchemaMigration extends Migration {

    /**
     * Version numbers come from the caller, so one instance serves whatever version step it is
     * registered for.
     */
    public GroupsSchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Create groups table
        database.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`group_id` INTEGER NOT NULL, `group_name` TEXT, `remark` TEXT, `group_type` INTEGER NOT NULL, PRIMARY KEY(`group_id`)) ");
        // Add group_id column to friend table
        database.execSQL("ALTER TABLE `friend` ADD COLUMN `group_id` INTEGER NOT NULL DEFAULT 0");
        // Add group_id column to chat_room table
        database.execSQL("ALTER TABLE `chat_room` ADD COLUMN `group_id` INTEGER NOT NULL DEFAULT 0");
        // Add is_at_me column to conversation table
        database.execSQL("ALTER TABLE `conversation` ADD COLUMN `is_at_me` INTEGER NOT NULL DEFAULT 0");
        // Add at_wx_ids column to message table
        database.execSQL("ALTER TABLE `message` ADD COLUMN `at_wx_ids` TEXT");
    }
}
