/*
 * Binds a MomentsMessageBean to an insert-or-replace statement on `moments_message`, so a
 * conflicting row is overwritten. Thirteen values are bound by position in the SQL's column order,
 * and null text fields are bound as SQL NULL.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.MomentsMessageBean;

public class MomentsMessageInsertAdapter extends EntityInsertionAdapter<MomentsMessageBean> {
    public final MomentsMessageDaoImpl dao;

    public MomentsMessageInsertAdapter(MomentsMessageDaoImpl momentsMessageDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = momentsMessageDaoImpl;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean with id 0 is inserted with NULL there
        // and the id is left to the table. Any other id, such as 7, is written as given.
        return "INSERT OR REPLACE INTO `moments_message`(`id`,`nick_name`,`wechat_id`,`head_img`,`msg_type`,`other_name`,`other_wechat_id`,`content`,`over`,`personal_id`,`moments_id`,`comment_time`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, MomentsMessageBean value) {
        // Positions must stay in step with the column list in createQuery: index 1 is id and index
        // 13 is status.
        stmt.bindLong(1, value.getId());
        if (value.getNickName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getNickName());
        }
        if (value.getWechatId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getWechatId());
        }
        if (value.getHeadImg() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getHeadImg());
        }
        stmt.bindLong(5, value.getMsgType());
        if (value.getOtherName() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getOtherName());
        }
        if (value.getOtherWechatId() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getOtherWechatId());
        }
        if (value.getContent() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getContent());
        }
        if (value.getOver() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getOver());
        }
        stmt.bindLong(10, value.getPersonalId());
        stmt.bindLong(11, value.getMomentsId());
        stmt.bindLong(12, value.getCommentTime());
        stmt.bindLong(13, value.getStatus());
    }
}
