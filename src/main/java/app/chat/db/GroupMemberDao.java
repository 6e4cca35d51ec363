/*
 * Declares the group_member queries Room implements: a bulk upsert plus lookups by wechat_id,
 * cluster_id and owning chat_room, some blocking and some wrapped in RxJava types.
 */
package app.chat.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brinetra.apollo.bean.GroupMemberBean;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

@Dao
public interface GroupMemberDao {

    /**
     * REPLACE overwrites rows whose key already exists; the returned array holds one row id per
     * inserted member, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertMembers(List<GroupMemberBean> members);

    /**
     * Only members whose cluster has a chat_room row owned by personalId match.
     */
    @Query("select g.* from group_member g inner join chat_room c on g.cluster_id = c.clusterId where g.wechat_id =:wechatId and c.personal_id=:personalId")
    List<GroupMemberBean> findByWechatAndPersonal(String wechatId, long personalId);

    @Query("SELECT * FROM group_member where wechat_id=:wechatId and cluster_id=:clusterId")
    Maybe<GroupMemberBean> findMaybeByWechatAndCluster(String wechatId, long clusterId);

    @Query("SELECT * FROM group_member where wechat_id=:wechatId and cluster_id=:clusterId")
    Observable<GroupMemberBean> findByWechatAndCluster(String wechatId, long clusterId);

    /**
     * Members with change_type 3 are left out of the count.
     */
    @Query("SELECT count(member_id) FROM group_member where cluster_id=:clusterId and change_type != 3 ")
    Observable<Integer> countMembers(long clusterId);

    @Query("SELECT * FROM group_member where cluster_id=:clusterId")
    List<GroupMemberBean> findByCluster(long clusterId);

    /**
     * Room expands the set into one placeholder per element for the IN clause.
     */
    @Query("SELECT * FROM group_member where wechat_id in (:wechatIds) and cluster_id=:clusterId")
    List<GroupMemberBean> findByWechatIdsAndCluster(Set<String> wechatIds, long clusterId);
}
