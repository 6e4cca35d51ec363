/*
 * Supplies Room with the insert statement for face rows and copies a FaceBean's four fields into
 * its placeholders. An insert replaces any existing row with the same key instead of failing.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.FaceBean;

public class FaceInsertionAdapter extends EntityInsertionAdapter<FaceBean> {
    public final FaceDaoImpl database;

    public FaceInsertionAdapter(FaceDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        // Column order here fixes the placeholder indexes 1 to 4 used in bind, so reordering one
        // requires reordering the other.
        return "INSERT OR REPLACE INTO `face`(`expression_id`,`pic_path`,`create_time`,`status`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, FaceBean faceBean) {
        supportSQLiteStatement.bindLong(1, faceBean.getExpressionId());
        // The two text fields are bound with bindNull when absent, so a null path or creation time
        // is stored as SQL NULL.
        if (faceBean.getPicPath() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, faceBean.getPicPath());
        }
        if (faceBean.getCreateTime() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, faceBean.getCreateTime());
        }
        // Status and expression_id are bound as longs and are never written as NULL.
        supportSQLiteStatement.bindLong(4, faceBean.getStatus());
    }
}
