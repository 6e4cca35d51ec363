/*
 * Declares the Room operations on the `moments_message` table. It has replacing inserts that
 * return row ids, observable reads of the rows with status 0 (newest comment_time first) and of
 * their count, and a delete of every row that returns how many were removed.
 */
package app.chat.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brinetra.apollo.bean.MomentsMessageBean;

import io.reactivex.Observable;

import java.util.List;

@Dao
public interface MomentsMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insert(List<MomentsMessageBean> list);

    @Query("select * from moments_message where status = 0 order by comment_time desc")
    Observable<List<MomentsMessageBean>> getPending();

    @Query("select count(id) from moments_message where status = 0")
    Observable<Integer> countPending();

    @Query("delete from moments_message")
    int deleteAll();

}
