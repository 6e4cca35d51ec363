/*
 * Declares the Room queries on the `friend` table. Its rows are told apart by an integer `type`
 * column (0, 1 or 2) and are mostly scoped by personal_id and filtered on c_status = 0. Room
 * generates the code behind each method. Methods that return Observable emit again when the table
 * changes, Maybe emits at most one row, and the rest return their result directly.
 */
package app.chat.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brinetra.apollo.bean.FriendBean;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

/**
 * 表示好友表
 */
@Dao
public interface FriendDao {


    /**
     * On a primary-key conflict the stored row is replaced by this one, and the returned value is
     * the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(FriendBean friend);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertAll(List<FriendBean> friends);

    @Query("delete from friend where type =1")
    int deleteTypeOne();

    /**
     * Unlike the other per-personal lookups, this one returns both type 1 and type 2 rows and does
     * not filter on c_status.
     */
    @Query("SELECT * FROM friend where type!=0 and personal_id=:personalId")
    List<FriendBean> getFriendsByPersonal(long personalId);

    /**
     * 根据微信Id查询好友
     * */
    @Query("SELECT * FROM friend where type=0 and wechat_id=:wechatId and personal_id = :personalId and c_status = 0")
    FriendBean findByWechatId(String wechatId,long personalId);

    @Query("SELECT * FROM friend where type=1")
    Observable<List<FriendBean>> observeTypeOneFriends();

    @Query("SELECT * FROM friend where type=1 and personal_id=:personalId")
    Observable<FriendBean> observeSelfFriend(long personalId);

    @Query("SELECT * FROM friend where type=2 and personal_id=:personalId")
    Observable<FriendBean> observeGroupByPersonal(long personalId);

    @Query("SELECT * FROM friend where type=2 and personal_id=:personalId")
    FriendBean getGroupByPersonal(long personalId);

    @Query("SELECT * FROM friend where type=2 and personal_id=:personalId")
    Maybe<FriendBean> findGroupByPersonal(long personalId);

    @Query("SELECT * FROM friend where type=2 and personal_id in(:ids)")
    Observable<List<FriendBean>> observeByPersonalIds(List<Long> ids);

    /**
     * Does a substring match on remark or nick_name across every personal_id. For example, the
     * text "an" matches a nick_name of "Dana". A null text makes each pattern NULL, so no row
     * matches.
     */
    @Query("SELECT * FROM friend where type=0 and ( remark like '%'||:serchText||'%' or nick_name like '%'||:serchText||'%' ) and c_status = 0")
    List<FriendBean> searchFriendsByText(String serchText);

    /**
     * Uses the same match as searchFriendsByText but within one personal_id. distinct drops rows
     * that are identical in every column.
     */
    @Query("SELECT distinct * FROM friend where type=0 and personal_id = :personalId  and (remark like '%'||:searchText||'%' or nick_name like '%'||:searchText||'%') and c_status = 0")
    Observable<List<FriendBean>> searchFriendsInPersonal(long personalId, String searchText);

    /**
     * Also matches wechat_no. A personalId of 0 turns the case into 1=1, so every personal_id is
     * searched, while 5, for example, keeps only rows with personal_id 5.
     */
    @Query("SELECT * FROM friend where type=0 and ( remark like '%'||:serchText||'%' or nick_name like '%'||:serchText||'%' or wechat_no like '%'||:serchText||'%' ) and c_status = 0 and case when :personalId=0 then 1=1 else personal_id=:personalId end")
    List<FriendBean> searchByTextAndPersonal(String serchText,long personalId);

    @Query("SELECT * FROM friend where type=2 and personal_id in (:personalIds)")
    List<FriendBean> getGroupsByPersonalIds(Set<Long> personalIds);

    @Query("SELECT * FROM friend where type=0 and friends_id in (:friendIds)")
    List<FriendBean> getFriendsByIds(Set<Long> friendIds);

    @Query("SELECT * FROM friend where type=0 and friends_id=:friendId")
    Observable<FriendBean> observeFriendById(long friendId);

    @Query("SELECT * FROM friend where type=0 and friends_id=:friendId")
    FriendBean getFriendById(long friendId);

    @Query("SELECT * FROM friend where type=0 and friends_id in(:ids)")
    Observable<List<FriendBean>> observeFriendsByIds(List<Long> ids);

    @Query("SELECT * FROM friend where type=0 and personal_id = :personalId  and c_status = 0")
    Observable<List<FriendBean>> observeFriendsByPersonalId(long personalId);

    @Query("SELECT * FROM friend where type=0 and c_status = 0")
    Observable<List<FriendBean>> observeAllFriends();

    @Query("SELECT * FROM friend where type=0 and c_status = 0")
    List<FriendBean> getAllFriends();

    /**
     * count(friends_id) skips rows whose friends_id is NULL.
     */
    @Query("SELECT count(friends_id) FROM friend where type=0 and c_status = 0")
    Integer countFriends();

    @Query("SELECT * FROM friend where type=2")
    Observable<List<FriendBean>> observeGroups();

    /**
     * Type 2 rows are left in place.
     */
    @Query("DELETE FROM friend where type = 1 or type = 0")
    void deleteAllContacts();

    @Delete
    int delete(FriendBean friend);

    @Query("delete from friend where type =0 and c_status = 0")
    int deleteAllFriends();

    @Query("delete from friend where type =:type")
    int deleteByType(int type);


    /**
     * Rows with friends_id 0 are excluded, and each remaining id appears once.
     */
    @Query("select distinct friends_id from friend where friends_id != 0 and c_status=0")
    List<Long> getDistinctFriendIds();

}
