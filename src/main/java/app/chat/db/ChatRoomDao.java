/*
 * Declares the Room queries and writes for the chat_room table. Inserts and updates use REPLACE,
 * so a row that conflicts with the incoming one is removed rather than the write failing. Most
 * reads keep only rows with status 0. searchRooms matches the text anywhere inside cluster_name,
 * and it treats a personalId of 0 as "any owner". Every other personalId must match personal_id
 * exactly.
 */
package app.chat.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.brinetra.apollo.bean.ChatRoomBean;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

@Dao
public interface ChatRoomDao {

    /**
     * 插入群聊数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRoom(ChatRoomBean room);

    /**
     * 插入群聊数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertRooms(List<ChatRoomBean> rooms);

    /**
     * 查询所有群聊
     */
    @Query("SELECT * FROM chat_room where status = 0 order by clusterId desc")
    Observable<List<ChatRoomBean>> getAll();

    /**
     * 按群名搜索群聊
     */
    @Query("SELECT * FROM chat_room  where cluster_name like '%'||:searchText||'%' and status = 0 and case when :personalId=0 then 1=1 else personal_id=:personalId  end")
    List<ChatRoomBean> searchRooms(String searchText, long personalId);

    /**
     * 查询群聊
     */
    @Query("SELECT * FROM chat_room where clusterId = :clusterId")
    io.reactivex.Maybe<ChatRoomBean> findByClusterId(long clusterId);


    /**
     * 查询群聊
     */
    @Query("SELECT * FROM chat_room where clusterId = :clusterId")
    Observable<ChatRoomBean> observeByClusterId(long clusterId);


    /**
     * 删除群聊
     */
    @Delete
    int deleteRoom(ChatRoomBean room);

    /**
     * Finds the row through the bean's clusterId and returns the number of rows changed, which is
     * 0 when no row has that id.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateRoom(ChatRoomBean room);

    /**
     * Unlike getAll, this has no ORDER BY, so the ids come back in whatever order SQLite scans
     * them.
     */
    @Query("select clusterId from chat_room where status = 0")
    List<Long> getActiveClusterIds();

    /**
     * Deletes matching rows whatever their status and returns how many went. Ids that have no row
     * are skipped.
     */
    @Query("delete from chat_room where clusterId in(:clusters)")
    int deleteByClusterIds(List<Long> clusters);

    @Query("SELECT * FROM chat_room where status = 0")
    List<ChatRoomBean> getActiveRooms();

    /**
     * Same filter and order as getAll, narrowed to one personal_id, with the highest clusterId
     * first.
     */
    @Query("SELECT * FROM chat_room where status = 0 and personal_id=:personalId order by clusterId desc")
    Observable<List<ChatRoomBean>> findByPersonalId(long personalId);
}
