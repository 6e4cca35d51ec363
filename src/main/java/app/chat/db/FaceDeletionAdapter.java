/*
 * Supplies the statement Room uses to delete a FaceBean, matching the row by its expression_id
 * alone and binding that one value.
 */
package app.chat.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.FaceBean;

public class FaceDeletionAdapter extends EntityDeletionOrUpdateAdapter<FaceBean> {
    public final FaceDaoImpl database;

    public FaceDeletionAdapter(FaceDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `face` WHERE `expression_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, FaceBean faceBean) {
        // Index 1 fills the only placeholder, so no other field of the bean affects which row is
        // removed.
        supportSQLiteStatement.bindLong(1, faceBean.getExpressionId());
    }
}
