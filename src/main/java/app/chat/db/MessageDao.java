/*
 * Declares the Room queries over the message table, with joins to friend, group_member and
 * chat_room for display names and avatars. Room generates the implementation. Methods returning
 * Observable or Maybe are reactive reads that Room re-runs when the queried tables change. Methods
 * returning plain values run synchronously and block the caller. The queries treat cluster_id 0 as
 * a one-to-one chat keyed by friend_id, and a non-zero cluster_id as a group chat.
 */
package app.chat.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.Message;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

@Dao
public interface MessageDao {
    /**
     * REPLACE means a row that clashes with an existing key overwrites it instead of failing; the
     * returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertMessage(Message message);

    @Query("SELECT * FROM message where client_msg_id = :clientMsgId")
    Observable<Message> observeByClientMsgId(String clientMsgId);

    /**
     * Matches the paymsgid key as a substring of the stored content text. Because the pattern ends
     * in %, an id "abc" also matches a stored "abcdef". Maybe completes empty when no row matches.
     */
    @Query("SELECT * from message where content like '%'||'\"paymsgid\":\"'||:paymsgid||'%' and msg_type=436207665 and cluster_id=:cluserId and friend_id=:friendId and personal_id=:personalId")
    Maybe<Message> findPaymentMessage(String paymsgid, long cluserId, long friendId, long personalId);

    /**
     * Same substring search on the transferid key, restricted to one msg_type and conversation; it
     * emits every match as a list.
     */
    @Query("SELECT * from message where content like '%'||'\"transferid\":\"'||:transferId||'%' and msg_type=419430449 and cluster_id=:cluserId and friend_id=:friendId and personal_id=:personalId")
    Observable<List<Message>> findTransferMessages(String transferId, long cluserId, long friendId, long personalId);

    /**
     * Collects the rows of one conversation whose msg_type is one of the three listed values.
     */
    @Query("SELECT * from message where personal_id=:personalId and cluster_id=:cluserId and friend_id=:friendId and (msg_type=3  or msg_type=47 or msg_type=1048625)")
    Observable<List<Message>> getMediaMessages(long personalId, long cluserId, long friendId);

    /**
     * Older-page query for a one-to-one chat. The inner select takes up to 10 status-0 rows with
     * id below smId and time at or before timestamp, newest first. The outer select re-sorts them
     * oldest first. Passing the first row's id and time of the current page fetches the page
     * before it. The friend join only applies to received rows (is_send = 0), so sent rows get
     * null headImage and nickName. nickName is the remark when it is non-empty, else nick_name.
     */
    @Query("SELECT DISTINCT m.*,f.head_img_url as headImage,case when  f.remark = '' or f.remark is null then f.nick_name else  f.remark end as nickName FROM (SELECT * FROM message where friend_id=:friendId and id <:smId and create_time_stamp <=:timestamp and status = 0 order by create_time_stamp desc limit 10 offset 0) m  left join friend f on m.friend_id = f.friends_id and f.type = 0 and m.is_send = 0 order by m.create_time_stamp asc")
    Observable<List<Message>> getFriendMessagesPage(long friendId, long smId, long timestamp);

    /**
     * Group counterpart of the page query, with sender name and avatar taken from the group_member
     * row matching cluster and from_wechat_id.
     */
    @Query("SELECT DISTINCT m.*,g.head_img_url as headImage, case when  g.remark = '' or g.remark is null then g.nick_name else  g.remark end as nickName FROM (SELECT * FROM message where cluster_id=:targetId and id <:smId and create_time_stamp <=:timestamp and status = 0 order by create_time_stamp desc limit 10 offset 0) m  left join group_member g on m.cluster_id = g.cluster_id and m.from_wechat_id = g.wechat_id  order by m.create_time_stamp asc")
    Observable<List<Message>> getGroupMessagesPage(long targetId, long smId, long timestamp);

    /**
     * Opens a group chat around one message. Suppose the anchor has id 50 and the 10 newest
     * status-0 rows with id up to 50 are ids 41 to 50. Then the minimum is 41 and every status-0
     * row from id 41 onward is returned in ascending time: the anchor, up to nine before it, and
     * all later rows.
     */
    @Query("SELECT DISTINCT m.*,g.head_img_url as headImage, case when  g.remark = '' or g.remark is null then g.nick_name else  g.remark end as nickName FROM message m  left join  group_member g on m.cluster_id = g.cluster_id and m.from_wechat_id = g.wechat_id  where id >= (select min(id) from (select t.id from message t where t.id<=(SELECT id FROM message where client_msg_id=:clientMsgId) and t.cluster_id=:targetId and t.status = 0 order by t.create_time_stamp desc limit 10)) and m.cluster_id=:targetId and m.status = 0 order by m.create_time_stamp asc")
    Observable<List<Message>> getGroupMessagesAroundClientMsg(String clientMsgId, long targetId);

    /**
     * Same anchored window for a one-to-one chat, with the friend join applied only to received
     * rows.
     */
    @Query("SELECT DISTINCT m.*,f.head_img_url as headImage, case when  f.remark = '' or f.remark is null then f.nick_name else  f.remark end as nickName FROM message m  left join friend f on m.friend_id = f.friends_id and f.type = 0 and m.is_send = 0 where id >= (select min(id) from (select t.id from message t where t.id<=(SELECT id FROM message where client_msg_id=:clientMsgId) and t.friend_id=:friendId and t.status = 0 order by t.create_time_stamp desc limit 10)) and m.friend_id=:friendId and m.status = 0 order by m.create_time_stamp asc")
    Observable<List<Message>> getFriendMessagesAroundClientMsg(String clientMsgId, long friendId);

    @Query("delete from message where friend_id = :friendId and personal_id = :personalId")
    int deleteByFriendAndPersonal(long friendId, long personalId);

    @Query("delete from message where cluster_id = :targetId and personal_id=:personalId")
    int deleteByClusterAndPersonal(long targetId, long personalId);

    /**
     * The cluster_id != 0 guard keeps a 0 in the list from deleting one-to-one messages.
     */
    @Query("delete from message where cluster_id != 0 and cluster_id in(:clusters)")
    int deleteClusters(List<Long> clusters);

    /**
     * Likewise, friend_id != 0 stops a 0 entry from removing group messages.
     */
    @Query("delete from message where friend_id != 0 and friend_id  in(:friendList)")
    int deleteFriends(List<Long> friendList);


    @Delete
    int deleteMessage(Message message);

    @Query("select * from message where msg_svr_id = :msgSvrId and friend_id =:friendId and cluster_id = :clusterId")
    Message findByMsgSvrId(String msgSvrId, long friendId, long clusterId);

    @Query("select * from message where status = :status")
    List<Message> getMessagesByStatus(int status);

    @Query("update message set local_url=:localUrl where client_msg_id = :clientMsgId")
    int updateLocalUrl(String localUrl, String clientMsgId);

    @Query("select distinct cluster_id from message where cluster_id != 0")
    List<Long> getClusterIds();

    @Query("select distinct friend_id from message where friend_id != 0")
    List<Long> getFriendIds();


    /**
     * Every row still at send_status 2 whose client_msg_id is absent from the set is set to 8.
     * SQLite accepts an empty IN list, so an empty set updates all rows at status 2.
     */
    @Query("update message set send_status = 8 where send_status=2 and client_msg_id not in(:clientMsgList)")
    int markFailedNotInList(Set<String> clientMsgList);

    /**
     * Search results grouped per conversation. The inner select counts matching rows per
     * cluster_id and friend_id pair, and personalId 0 disables the account filter. The count is
     * reported as unread_msg, and the newest match time orders the list. The name and avatar come
     * from friend for one-to-one chats and from chat_room (status 0) for groups. Message text is
     * joined only when exactly one row matched. Otherwise content and client_msg_id are null.
     */
    @Query("select m.count as unread_msg," +
            "m.personal_id,case when m.cluster_id = 0 then m.friend_id else  m.cluster_id end as target_id,case when m.cluster_id = 0 then 1 else 2 end as chat_type," +
            "case when m.cluster_id = 0 then f.head_img_url else c.head_img_url end as head_image_url," +
            "case when m.cluster_id = 0 then case when  f.remark = '' or f.remark is null then f.nick_name else  f.remark end  else c.cluster_name end as name, " +
            "m1.content,m1.client_msg_id,m1.create_time_stamp as last_reply_time, m1.msg_type as type, 0 as top ,null as draft," +
            "m1.from_wechat_id as wechat_id, 4 as send_status, null as nick_name,0 as is_at_me  from " +
            " (select count(m.id) as count,m.cluster_id,m.friend_id,m.personal_id,max(m.create_time_stamp) as create_time_stamp from message m where case when :personalId=0 then 1=1 else personal_id=:personalId  end and m.search_text like '%'||:searchText||'%' group by m.cluster_id,m.friend_id) m " +
            " left join friend f on f.friends_id = m.friend_id and f.type = 0" +
            " left join chat_room c on c.clusterId=m.cluster_id and c.status = 0" +
            " left join message m1 on m.count = 1 and m.personal_id=m1.personal_id and m.friend_id = m1.friend_id and m.cluster_id = m1.cluster_id and m1.search_text like '%'||:searchText||'%' " +
            " order by m.create_time_stamp desc,m.personal_id desc")
    Observable<List<Conversation>> searchConversationList(String searchText, long personalId);


    /**
     * Lists individual matches inside one conversation. Only msg_type 1, status-0 rows are
     * returned. chatType 2 filters on cluster_id and chatType 1 on friend_id; any other value
     * returns nothing. For sent rows the name and avatar come from the friend row of type 2 that
     * shares personal_id.
     */
    @Query("SELECT DISTINCT m.content, m.create_time_stamp as last_reply_time, m.personal_id as personal_id,m.from_wechat_id as wechat_id, case when m.cluster_id = 0 then m.friend_id else  m.cluster_id end as target_id,m.send_status, case when m.cluster_id = 0 then 1 else 2 end as chat_type,case when m.is_send = 1 then f2.head_img_url else case when m.cluster_id = 0 then f.head_img_url else g.head_img_url end end as head_image_url,case when m.is_send = 1 then case when  f2.remark = '' or f2.remark is null then f2.nick_name else  f2.remark end else case when m.cluster_id = 0 then case when  f.remark = '' or f.remark is null then f.nick_name else  f.remark end else m.nickName end end as name,  0 as unread_msg,m.msg_type as type, 0 as top,m.client_msg_id as client_msg_id ,null as draft, null as nick_name,0 as is_at_me FROM message m  left join group_member g on m.cluster_id = g.cluster_id and m.from_wechat_id = g.wechat_id left join friend f on m.friend_id = f.friends_id and f.type = 0  left join friend f2 on m.personal_id = f2.personal_id and f2.type = 2  where  m.msg_type = 1 and m.status = 0  and ((:chatType=2 and  m.cluster_id = :targetId and m.search_text like '%'||:searchText||'%') or (:chatType=1 and m.friend_id = :targetId and m.search_text like '%'||:searchText||'%')) order by m.create_time_stamp desc")
    Observable<List<Conversation>> searchConversations(String searchText, long targetId, int chatType);
}
