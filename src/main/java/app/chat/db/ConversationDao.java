/*
 * Declares the Room queries and writes for the conversation table. The list and unread queries
 * left-join each conversation to friend when chat_type is 1, or to chat_room and group_member when
 * chat_type is 2. A row is kept only if the joined friend has a non-zero friends_id with c_status
 * 0, or the joined chat room has a non-zero clusterId. That join supplies the display columns
 * head_image_url, name and nick_name that the returned Conversation rows carry.
 */
package app.chat.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.UnReadMsgPersonalBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

@Dao
public interface ConversationDao {

    /**
     * The display fields depend on chat type. For type 1, name and nick_name both take the
     * friend's remark, or nick_name when the remark is empty or null, and the head image is the
     * friend's. Example: remark '' and nick_name 'Ann' gives name 'Ann'. For type 2, head image
     * and name come from chat_room, and nick_name comes from the group_member row matching the
     * conversation's wechat_id, again preferring a non-empty remark. Pinned rows (higher top) come
     * first, then the latest last_reply_time. Only the given personalId's rows are returned, and
     * the Observable emits again when the queried tables change.
     */
    @Query("SELECT c.*, " +
            " case when c.chat_type = 1 then f.head_img_url else cr.head_img_url end as head_image_url, " +
            " case when c.chat_type = 1  then case when f.remark = '' or f.remark is null then f.nick_name else f.remark end  else case when gm.remark = '' or gm.remark is null then gm.nick_name else gm.remark end  end as nick_name, " +
            "case when c.chat_type = 1 then case when f.remark = '' or f.remark is null then f.nick_name else f.remark end else cr.cluster_name end as name from conversation c  " +
            "left join friend f on c.target_id=f.friends_id and f.type = 0 and c.chat_type = 1  " +
            "left join chat_room cr on c.target_id = cr.clusterId and c.chat_type = 2  " +
            "left join group_member gm on c.wechat_id = gm.wechat_id and c.chat_type = 2  and c.target_id = gm.cluster_id  " +
            "where ((f.friends_id !=0 and f.c_status = 0) or cr.clusterId != 0) and c.personal_id=:personalId " +
            "order by c.top desc,c.last_reply_time desc")
    Observable<List<Conversation>> observeByPersonalId(long personalId);

    /**
     * REPLACE makes a list element whose key already exists overwrite that row instead of failing
     * the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Conversation> conversations);

    /**
     * Returns the SQLite rowid of the written row; under REPLACE a clashing row is removed first,
     * so this id may differ from the old row's.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertConversation(Conversation conversation);

    /**
     * Matches the existing row by primary key and returns how many rows changed, 0 when none
     * matched.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(Conversation conversation);

    /**
     * Returns the number of rows deleted, matched by the entity's primary key.
     */
    @Delete()
    int deleteConversation(Conversation conversation);

    /**
     * sum() gives null when no row matches; the implementation emits 0 then.
     */
    @Query("SELECT sum(c.unread_msg) from conversation c  " +
            "left join friend f on c.target_id=f.friends_id and f.type = 0 and c.chat_type = 1  " +
            "left join chat_room cr on c.target_id = cr.clusterId and c.chat_type = 2  " +
            "left join group_member gm on c.wechat_id = gm.wechat_id and c.chat_type = 2  and c.target_id = gm.cluster_id  " +
            "where (f.friends_id !=0 and f.c_status = 0) or cr.clusterId != 0 ")
    Observable<Integer> getUnreadCount();

    /**
     * Applies the same visibility filter as the list queries, then sums unread_msg per personal_id
     * into rows of personal_id and count; a personal id with no visible conversation gets no row
     * at all.
     */
    @Query("select personal_id,sum(unread_msg) as count from(  " +
            "select * from conversation c left join friend f on c.target_id=f.friends_id and f.type = 0 and c.chat_type = 1  " +
            " left join chat_room cr on c.target_id = cr.clusterId and c.chat_type = 2 left join group_member gm on c.wechat_id = gm.wechat_id " +
            "and c.chat_type = 2  and c.target_id = gm.cluster_id " +
            "  where (f.friends_id !=0 and f.c_status = 0) or cr.clusterId != 0) group by personal_id")
    List<UnReadMsgPersonalBean> getUnreadCountByPersonal();

    /**
     * Returns null when nothing matches. It is not limited to one personal_id, so with several
     * matches any one of them may come back.
     */
    @Query("SELECT * FROM conversation where target_id=:targetId and chat_type=:type")
    Conversation getByTargetAndType(long targetId, int type);

    /**
     * Removes only private (chat_type 1) conversations of one personal id with that friend and
     * returns the count.
     */
    @Query("delete from conversation where target_id = :friendsId and chat_type = 1 and personal_id = :personalId")
    int deleteByFriendId(long friendsId, long personalId);

    /**
     * Each non-zero target id appears once, even if several personal ids hold a conversation with
     * it.
     */
    @Query("select distinct target_id from conversation where target_id != 0 and chat_type=:chatType")
    List<Long> getTargetIds(int chatType);

    /**
     * Deletes group (chat_type 2) conversations for the listed clusters across every personal id;
     * an empty list deletes nothing.
     */
    @Query("delete from conversation where target_id != 0 and chat_type=2 and target_id in(:clusters)")
    int deleteClusters(List<Long> clusters);

    /**
     * Works like deleteClusters, but for private (chat_type 1) conversations.
     */
    @Query("delete from conversation where target_id != 0 and chat_type=1 and target_id  in(:friendList)")
    int deleteFriends(List<Long> friendList);

    //ALL
    @Query("SELECT c.*, " +
            " case when c.chat_type = 1 then f.head_img_url else cr.head_img_url end as head_image_url, " +
            " case when c.chat_type = 1  then case when f.remark = '' or f.remark is null then f.nick_name else f.remark end  else case when gm.remark = '' or gm.remark is null then gm.nick_name else gm.remark end  end as nick_name, " +
            "case when c.chat_type = 1 then case when f.remark = '' or f.remark is null then f.nick_name else f.remark end else cr.cluster_name end as name from conversation c  " +
            "left join friend f on c.target_id=f.friends_id and f.type = 0 and c.chat_type = 1  " +
            "left join chat_room cr on c.target_id = cr.clusterId and c.chat_type = 2  " +
            "left join group_member gm on c.wechat_id = gm.wechat_id and c.chat_type = 2  and c.target_id = gm.cluster_id  " +
            "where (f.friends_id !=0 and f.c_status = 0) or cr.clusterId != 0  " +
            "order by c.top desc,c.last_reply_time desc")
    List<Conversation> getAllConversations();

    //分页
    @Query("SELECT c.*, " +
            " case when c.chat_type = 1 then f.head_img_url else cr.head_img_url end as head_image_url, " +
            " case when c.chat_type = 1  then case when f.remark = '' or f.remark is null then f.nick_name else f.remark end  else case when gm.remark = '' or gm.remark is null then gm.nick_name else gm.remark end  end as nick_name, " +
            "case when c.chat_type = 1 then case when f.remark = '' or f.remark is null then f.nick_name else f.remark end else cr.cluster_name end as name from conversation c  " +
            "left join friend f on c.target_id=f.friends_id and f.type = 0 and c.chat_type = 1  " +
            "left join chat_room cr on c.target_id = cr.clusterId and c.chat_type = 2  " +
            "left join group_member gm on c.wechat_id = gm.wechat_id and c.chat_type = 2  and c.target_id = gm.cluster_id  " +
            "where (f.friends_id !=0 and f.c_status = 0) or cr.clusterId != 0  " +
            "order by c.top desc,c.last_reply_time desc limit 500 offset 0")
    Observable<List<Conversation>> getAll();


    /**
     * Returns the first row with that client_msg_id, or null.
     */
    @Query("SELECT * FROM conversation c where c.client_msg_id = :clientMsgId")
    Conversation getByClientMsgId(String clientMsgId);

    /**
     * Moves every row with send_status 2 to 8 unless its client_msg_id is in the set. For rows
     * with ids a and b and the set {a}, only b changes. A row whose client_msg_id is NULL is
     * skipped while the set is non-empty, since NULL NOT IN (...) is not true.
     */
    @Query("update conversation set send_status = 8 where send_status=2 and client_msg_id not in(:clientMsgList)")
    int updateSendStatusExcept(Set<String> clientMsgList);
}
