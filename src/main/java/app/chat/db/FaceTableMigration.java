/*
 * Schema step for Room that runs one CREATE TABLE statement when moving between the version
 * numbers the caller supplies.
 */
package app.chat.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * This migration creates the face table.
 */
public final class FaceTableMigration extends Migration {

    public FaceTableMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS lets this run on a database that already has the table without failing.
        database.execSQL("CREATE TABLE IF NOT EXISTS `face` (`expression_id` INTEGER NOT NULL, `pic_path` TEXT, `create_time` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`expression_id`))");
    }
}
