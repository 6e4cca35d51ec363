/*
 * Room DAO for the face table: it deletes one row or all rows, checks for and fetches a row by
 * pic_path, lists all rows with the highest expression_id first, and inserts one or many rows.
 */
package app.chat.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.brinetra.apollo.bean.FaceBean;

import io.reactivex.Observable;

import java.util.List;

@Dao
public interface FaceDao {
    @Delete
    void delete(FaceBean faceBean);

    @Query("delete from face")
    void deleteAll();

    @Query("select count(*) from face where pic_path=:url")
    boolean existsByPicPath(String url);

    @Query("select * from face where pic_path=:url limit 1 offset 0")
    Observable<FaceBean> findByPicPath(String url);

    @Query("select * from face order by expression_id desc")
    Observable<List<FaceBean>> getAll();

    /**
     * Conflict strategy 1 is Room's REPLACE, so inserting a row whose key already exists
     * overwrites it instead of failing.
     */
    @Insert(onConflict = 1)
    void insert(FaceBean faceBean);

    @Insert(onConflict = 1)
    Long[] insertAll(List<FaceBean> list);
}
