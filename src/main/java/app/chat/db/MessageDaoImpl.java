package app.chat.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.Message;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the message table. Writes run in their own transaction; the observable reads
 * hand their pooled query to a callable that re-runs it whenever one of the named tables changes.
 */
public final class MessageDaoImpl implements MessageDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter __insertionAdapterOfMessage;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessage;

    public final SharedSQLiteStatement __preparedStmtOfUpdateLocalUrl;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByFriendAndPersonal;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByClusterAndPersonal;

    public MessageDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfMessage = new MessageInsertAdapter(this, __db);
        this.__deletionAdapterOfMessage = new MessageDeleteAdapter(this, __db);
        this.__preparedStmtOfUpdateLocalUrl = new MessageLocalUrlUpdateStatement(this, __db);
        this.__preparedStmtOfDeleteByFriendAndPersonal = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from message where friend_id = ? and personal_id = ?";
            }
        };
        this.__preparedStmtOfDeleteByClusterAndPersonal = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from message where cluster_id = ? and personal_id=?";
            }
        };
    }

    /**
     * Static accessor for the query callables of this DAO.
     */
    public static RoomDatabase getDatabase(MessageDaoImpl dao) {
        return dao.database;
    }

    // The same accessor under the name some of the callables call
    public static RoomDatabase getRoomDatabase(MessageDaoImpl dao) {
        return dao.database;
    }

    @Override
    public Long insertMessage(final Message message) {
        this.database.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfMessage.insertAndReturnId(message);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteMessage(final Message message) {
        int _total = 0;
        this.database.beginTransaction();
        try {
            _total += this.__deletionAdapterOfMessage.handle(message);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateLocalUrl(final String localUrl, final String clientMsgId) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateLocalUrl.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            if (localUrl == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, localUrl);
            }
            _argIndex = 2;
            if (clientMsgId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, clientMsgId);
            }
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfUpdateLocalUrl.release(_stmt);
        }
    }

    @Override
    public int deleteByFriendAndPersonal(final long friendId, final long personalId) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByFriendAndPersonal.acquire();
        this.database.beginTransaction();
        try {
            _stmt.bindLong(1, friendId);
            _stmt.bindLong(2, personalId);
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfDeleteByFriendAndPersonal.release(_stmt);
        }
    }

    @Override
    public int deleteByClusterAndPersonal(final long targetId, final long personalId) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByClusterAndPersonal.acquire();
        this.database.beginTransaction();
        try {
            _stmt.bindLong(1, targetId);
            _stmt.bindLong(2, personalId);
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfDeleteByClusterAndPersonal.release(_stmt);
        }
    }

    @Override
    public int deleteClusters(final List<Long> clusters) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from message where cluster_id != 0 and cluster_id in(");
        StringUtil.appendPlaceholders(_stringBuilder, clusters.size());
        _stringBuilder.append(")");
        return executeInList(_stringBuilder.toString(), clusters);
    }

    @Override
    public int deleteFriends(final List<Long> friendList) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from message where friend_id != 0 and friend_id  in(");
        StringUtil.appendPlaceholders(_stringBuilder, friendList.size());
        _stringBuilder.append(")");
        return executeInList(_stringBuilder.toString(), friendList);
    }

    /**
     * Binds one id per placeholder and runs the statement in a transaction.
     */
    private int executeInList(final String _sql, final List<Long> ids) {
        SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int markFailedNotInList(final Set<String> clientMsgList) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("update message set send_status = 8 where send_status=2 and client_msg_id not in(");
        StringUtil.appendPlaceholders(_stringBuilder, clientMsgList.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : clientMsgList) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<Message> observeByClientMsgId(final String clientMsgId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message where client_msg_id = ?", 1);
        if (clientMsgId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, clientMsgId);
        }
        return RxRoom.createObservable(this.database, new String[]{"message"}, new MessageQuery(this, _statement));
    }

    @Override
    public Maybe<Message> findPaymentMessage(final String paymsgid, final long cluserId, final long friendId, final long personalId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from message where content like '%'||'\"paymsgid\":\"'||?||'%' and msg_type=436207665 and cluster_id=? and friend_id=? and personal_id=?", 4);
        if (paymsgid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, paymsgid);
        }
        _statement.bindLong(2, cluserId);
        _statement.bindLong(3, friendId);
        _statement.bindLong(4, personalId);
        // Completes empty when no red packet matches, so a lookup never waits for a row.
        return Maybe.fromCallable(new SingleMessageQuery(this, _statement));
    }

    @Override
    public Observable<List<Message>> findTransferMessages(final String transferId, final long cluserId, final long friendId, final long personalId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from message where content like '%'||'\"transferid\":\"'||?||'%' and msg_type=419430449 and cluster_id=? and friend_id=? and personal_id=?", 4);
        if (transferId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, transferId);
        }
        _statement.bindLong(2, cluserId);
        _statement.bindLong(3, friendId);
        _statement.bindLong(4, personalId);
        return RxRoom.createObservable(this.database, new String[]{"message"}, new MessageListQuery(this, _statement));
    }

    @Override
    public Observable<List<Message>> getMediaMessages(final long personalId, final long cluserId, final long friendId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from message where personal_id=? and cluster_id=? and friend_id=? and (msg_type=3  or msg_type=47 or msg_type=1048625)", 3);
        _statement.bindLong(1, personalId);
        _statement.bindLong(2, cluserId);
        _statement.bindLong(3, friendId);
        return RxRoom.createObservable(this.database, new String[]{"message"}, new SimpleMessageListQuery(this, _statement));
    }

    @Override
    public Observable<List<Message>> getFriendMessagesPage(final long friendId, final long smId, final long timestamp) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT m.*,f.head_img_url as headImage,case when  f.remark = '' or f.remark is null then f.nick_name else  f.remark end as nickName FROM (SELECT * FROM message where friend_id=? and id <? and create_time_stamp <=? and status = 0 order by create_time_stamp desc limit 10 offset 0) m  left join friend f on m.friend_id = f.friends_id and f.type = 0 and m.is_send = 0 order by m.create_time_stamp asc", 3);
        _statement.bindLong(1, friendId);
        _statement.bindLong(2, smId);
        _statement.bindLong(3, timestamp);
        return RxRoom.createObservable(this.database, new String[]{"message", "friend"}, new MessageListCallable(this, _statement));
    }

    @Override
    public Observable<List<Message>> getGroupMessagesPage(final long targetId, final long smId, final long timestamp) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT m.*,g.head_img_url as headImage, case when  g.remark = '' or g.remark is null then g.nick_name else  g.remark end as nickName FROM (SELECT * FROM message where cluster_id=? and id <? and create_time_stamp <=? and status = 0 order by create_time_stamp desc limit 10 offset 0) m  left join group_member g on m.cluster_id = g.cluster_id and m.from_wechat_id = g.wechat_id  order by m.create_time_stamp asc", 3);
        _statement.bindLong(1, targetId);
        _statement.bindLong(2, smId);
        _statement.bindLong(3, timestamp);
        return RxRoom.createObservable(this.database, new String[]{"message", "group_member"}, new MessageListQuery2(this, _statement));
    }

    @Override
    public Observable<List<Message>> getGroupMessagesAroundClientMsg(final String clientMsgId, final long targetId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT m.*,g.head_img_url as headImage, case when  g.remark = '' or g.remark is null then g.nick_name else  g.remark end as nickName FROM message m  left join  group_member g on m.cluster_id = g.cluster_id and m.from_wechat_id = g.wechat_id  where id >= (select min(id) from (select t.id from message t where t.id<=(SELECT id FROM message where client_msg_id=?) and t.cluster_id=? and t.status = 0 order by t.create_time_stamp desc limit 10)) and m.cluster_id=? and m.status = 0 order by m.create_time_stamp asc", 3);
        if (clientMsgId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, clientMsgId);
        }
        _statement.bindLong(2, targetId);
        _statement.bindLong(3, targetId);
        return RxRoom.createObservable(this.database, new String[]{"message", "group_member"}, new MessageListQuery3(this, _statement));
    }

    @Override
    public Observable<List<Message>> getFriendMessagesAroundClientMsg(final String clientMsgId, final long friendId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT m.*,f.head_img_url as headImage, case when  f.remark = '' or f.remark is null then f.nick_name else  f.remark end as nickName FROM message m  left join friend f on m.friend_id = f.friends_id and f.type = 0 and m.is_send = 0 where id >= (select min(id) from (select t.id from message t where t.id<=(SELECT id FROM message where client_msg_id=?) and t.friend_id=? and t.status = 0 order by t.create_time_stamp desc limit 10)) and m.friend_id=? and m.status = 0 order by m.create_time_stamp asc", 3);
        if (clientMsgId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, clientMsgId);
        }
        _statement.bindLong(2, friendId);
        _statement.bindLong(3, friendId);
        return RxRoom.createObservable(this.database, new String[]{"message", "friend"}, new MessageQueryCallable(this, _statement));
    }

    @Override
    public Observable<List<Conversation>> searchConversationList(final String searchText, final long personalId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select m.count as unread_msg,"
                + "m.personal_id,case when m.cluster_id = 0 then m.friend_id else  m.cluster_id end as target_id,case when m.cluster_id = 0 then 1 else 2 end as chat_type,"
                + "case when m.cluster_id = 0 then f.head_img_url else c.head_img_url end as head_image_url,"
                + "case when m.cluster_id = 0 then case when  f.remark = '' or f.remark is null then f.nick_name else  f.remark end  else c.cluster_name end as name, "
                + "m1.content,m1.client_msg_id,m1.create_time_stamp as last_reply_time, m1.msg_type as type, 0 as top ,null as draft,"
                + "m1.from_wechat_id as wechat_id, 4 as send_status, null as nick_name,0 as is_at_me  from "
                + " (select count(m.id) as count,m.cluster_id,m.friend_id,m.personal_id,max(m.create_time_stamp) as create_time_stamp from message m where case when ?=0 then 1=1 else personal_id=?  end and m.search_text like '%'||?||'%' group by m.cluster_id,m.friend_id) m "
                + " left join friend f on f.friends_id = m.friend_id and f.type = 0"
                + " left join chat_room c on c.clusterId=m.cluster_id and c.status = 0"
                + " left join message m1 on m.count = 1 and m.personal_id=m1.personal_id and m.friend_id = m1.friend_id and m.cluster_id = m1.cluster_id and m1.search_text like '%'||?||'%' "
                + " order by m.create_time_stamp desc,m.personal_id desc", 4);
        _statement.bindLong(1, personalId);
        _statement.bindLong(2, personalId);
        if (searchText == null) {
            _statement.bindNull(3);
            _statement.bindNull(4);
        } else {
            _statement.bindString(3, searchText);
            _statement.bindString(4, searchText);
        }
        return RxRoom.createObservable(this.database, new String[]{"message", "friend", "chat_room"}, new ChatConversationListQuery(this, _statement));
    }

    @Override
    public Observable<List<Conversation>> searchConversations(final String searchText, final long targetId, final int chatType) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT m.content, m.create_time_stamp as last_reply_time, m.personal_id as personal_id,m.from_wechat_id as wechat_id, case when m.cluster_id = 0 then m.friend_id else  m.cluster_id end as target_id,m.send_status, case when m.cluster_id = 0 then 1 else 2 end as chat_type,case when m.is_send = 1 then f2.head_img_url else case when m.cluster_id = 0 then f.head_img_url else g.head_img_url end end as head_image_url,case when m.is_send = 1 then case when  f2.remark = '' or f2.remark is null then f2.nick_name else  f2.remark end else case when m.cluster_id = 0 then case when  f.remark = '' or f.remark is null then f.nick_name else  f.remark end else m.nickName end end as name,  0 as unread_msg,m.msg_type as type, 0 as top,m.client_msg_id as client_msg_id ,null as draft, null as nick_name,0 as is_at_me FROM message m  left join group_member g on m.cluster_id = g.cluster_id and m.from_wechat_id = g.wechat_id left join friend f on m.friend_id = f.friends_id and f.type = 0  left join friend f2 on m.personal_id = f2.personal_id and f2.type = 2  where  m.msg_type = 1 and m.status = 0  and ((?=2 and  m.cluster_id = ? and m.search_text like '%'||?||'%') or (?=1 and m.friend_id = ? and m.search_text like '%'||?||'%')) order by m.create_time_stamp desc", 6);
        _statement.bindLong(1, chatType);
        _statement.bindLong(2, targetId);
        if (searchText == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, searchText);
        }
        _statement.bindLong(4, chatType);
        _statement.bindLong(5, targetId);
        if (searchText == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindString(6, searchText);
        }
        return RxRoom.createObservable(this.database, new String[]{"message", "group_member", "friend"}, new ConversationListQuery(this, _statement));
    }

    @Override
    public Message findByMsgSvrId(final String msgSvrId, final long friendId, final long clusterId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from message where msg_svr_id = ? and friend_id =? and cluster_id = ?", 3);
        if (msgSvrId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, msgSvrId);
        }
        _statement.bindLong(2, friendId);
        _statement.bindLong(3, clusterId);
        return call(new MessageQuery(this, _statement));
    }

    @Override
    public List<Message> getMessagesByStatus(final int status) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from message where status = ?", 1);
        _statement.bindLong(1, status);
        return call(new SimpleMessageListQuery(this, _statement));
    }

    @Override
    public List<Long> getClusterIds() {
        return queryIds("select distinct cluster_id from message where cluster_id != 0");
    }

    @Override
    public List<Long> getFriendIds() {
        return queryIds("select distinct friend_id from message where friend_id != 0");
    }

    /**
     * Runs a mapping query at once on the calling thread; the query releases its statement when collected.
     */
    private static <T> T call(final Callable<T> query) {
        try {
            return query.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the first column of every row as a Long; NULL stays a null entry.
     */
    private List<Long> queryIds(final String _sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.isNull(0) ? null : _cursor.getLong(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
