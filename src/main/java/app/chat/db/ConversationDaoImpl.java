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
import com.brinetra.apollo.bean.UnReadMsgPersonalBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the conversation table. The list queries join friend, chat_room and
 * group_member, so their observables re-run when any of those four tables changes.
 */
public final class ConversationDaoImpl implements ConversationDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter __insertionAdapterOfConversation;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfConversation;

    public final EntityDeletionOrUpdateAdapter __updateAdapterOfConversation;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByFriendId;

    public static final String[] TABLES = new String[]{"conversation", "friend", "chat_room", "group_member"};

    public ConversationDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfConversation = new ConversationInsertAdapter(this, __db);
        this.__deletionAdapterOfConversation = new ConversationDeleteAdapter(this, __db);
        this.__updateAdapterOfConversation = new ConversationUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteByFriendId = new ConversationDeleteStatement(this, __db);
    }

    /**
     * Static accessor for the query callables of this DAO.
     */
    public static RoomDatabase getDatabase(ConversationDaoImpl dao) {
        return dao.database;
    }

    @Override
    public void insertAll(final List<Conversation> conversations) {
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfConversation.insert(conversations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Long insertConversation(final Conversation conversation) {
        this.database.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfConversation.insertAndReturnId(conversation);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(final Conversation conversation) {
        int _total = 0;
        this.database.beginTransaction();
        try {
            _total += this.__updateAdapterOfConversation.handle(conversation);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteConversation(final Conversation conversation) {
        int _total = 0;
        this.database.beginTransaction();
        try {
            _total += this.__deletionAdapterOfConversation.handle(conversation);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteByFriendId(final long friendsId, final long personalId) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByFriendId.acquire();
        this.database.beginTransaction();
        try {
            _stmt.bindLong(1, friendsId);
            _stmt.bindLong(2, personalId);
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfDeleteByFriendId.release(_stmt);
        }
    }

    @Override
    public int deleteClusters(final List<Long> clusters) {
        return executeInList("delete from conversation where target_id != 0 and chat_type=2 and target_id in(", clusters);
    }

    @Override
    public int deleteFriends(final List<Long> friendList) {
        return executeInList("delete from conversation where target_id != 0 and chat_type=1 and target_id  in(", friendList);
    }

    @Override
    public int updateSendStatusExcept(final Set<String> clientMsgList) {
        return executeInList("update conversation set send_status = 8 where send_status=2 and client_msg_id not in(", clientMsgList);
    }

    /**
     * Appends one placeholder per value to the statement head, binds the values in order and runs
     * the statement in a transaction.
     */
    private int executeInList(final String _head, final Collection<?> values) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(_head);
        StringUtil.appendPlaceholders(_stringBuilder, values.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Object _item : values) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else if (_item instanceof Long) {
                _stmt.bindLong(_argIndex, (Long) _item);
            } else {
                _stmt.bindString(_argIndex, (String) _item);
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
    public Observable<List<Conversation>> observeByPersonalId(final long personalId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT c.*, "
                + " case when c.chat_type = 1 then f.head_img_url else cr.head_img_url end as head_image_url, "
                + " case when c.chat_type = 1  then case when f.remark = '' or f.remark is null then f.nick_name else f.remark end  else case when gm.remark = '' or gm.remark is null then gm.nick_name else gm.remark end  end as nick_name, "
                + "case when c.chat_type = 1 then case when f.remark = '' or f.remark is null then f.nick_name else f.remark end else cr.cluster_name end as name from conversation c  "
                + "left join friend f on c.target_id=f.friends_id and f.type = 0 and c.chat_type = 1  "
                + "left join chat_room cr on c.target_id = cr.clusterId and c.chat_type = 2  "
                + "left join group_member gm on c.wechat_id = gm.wechat_id and c.chat_type = 2  and c.target_id = gm.cluster_id  "
                + "where ((f.friends_id !=0 and f.c_status = 0) or cr.clusterId != 0) and c.personal_id=? "
                + "order by c.top desc,c.last_reply_time desc", 1);
        _statement.bindLong(1, personalId);
        return RxRoom.createObservable(this.database, TABLES, new RecentConversationQuery(this, _statement));
    }

    @Override
    public Observable<List<Conversation>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ALL_SQL + " limit 500 offset 0", 0);
        return RxRoom.createObservable(this.database, TABLES, new RecentConversationQuery(this, _statement));
    }

    public static final String ALL_SQL = "SELECT c.*, "
            + " case when c.chat_type = 1 then f.head_img_url else cr.head_img_url end as head_image_url, "
            + " case when c.chat_type = 1  then case when f.remark = '' or f.remark is null then f.nick_name else f.remark end  else case when gm.remark = '' or gm.remark is null then gm.nick_name else gm.remark end  end as nick_name, "
            + "case when c.chat_type = 1 then case when f.remark = '' or f.remark is null then f.nick_name else f.remark end else cr.cluster_name end as name from conversation c  "
            + "left join friend f on c.target_id=f.friends_id and f.type = 0 and c.chat_type = 1  "
            + "left join chat_room cr on c.target_id = cr.clusterId and c.chat_type = 2  "
            + "left join group_member gm on c.wechat_id = gm.wechat_id and c.chat_type = 2  and c.target_id = gm.cluster_id  "
            + "where (f.friends_id !=0 and f.c_status = 0) or cr.clusterId != 0  "
            + "order by c.top desc,c.last_reply_time desc";

    @Override
    public List<Conversation> getAllConversations() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ALL_SQL, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfHeadImageUrl = _cursor.getColumnIndexOrThrow("head_image_url");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfUnreadMsg = _cursor.getColumnIndexOrThrow("unread_msg");
            final int _cursorIndexOfTargetId = _cursor.getColumnIndexOrThrow("target_id");
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTop = _cursor.getColumnIndexOrThrow("top");
            final int _cursorIndexOfDraft = _cursor.getColumnIndexOrThrow("draft");
            final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chat_type");
            final int _cursorIndexOfSendStatus = _cursor.getColumnIndexOrThrow("send_status");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfLastReplyTime = _cursor.getColumnIndexOrThrow("last_reply_time");
            final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("client_msg_id");
            final int _cursorIndexOfAtMe = _cursor.getColumnIndexOrThrow("is_at_me");
            final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Conversation _item = new Conversation();
                _item.setHeadImageUrl(_cursor.getString(_cursorIndexOfHeadImageUrl));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
                _item.setWechatId(_cursor.getString(_cursorIndexOfWechatId));
                _item.setUnreadMsg(_cursor.getInt(_cursorIndexOfUnreadMsg));
                _item.setTargetId(_cursor.getLong(_cursorIndexOfTargetId));
                _item.setPersonalId(_cursor.getLong(_cursorIndexOfPersonalId));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setTop(_cursor.getInt(_cursorIndexOfTop));
                _item.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _item.setChatType(_cursor.getInt(_cursorIndexOfChatType));
                _item.setSendStatus(_cursor.getInt(_cursorIndexOfSendStatus));
                _item.setContent(_cursor.getString(_cursorIndexOfContent));
                _item.setLastReplyTime(_cursor.getLong(_cursorIndexOfLastReplyTime));
                _item.setClientMsgId(_cursor.getString(_cursorIndexOfClientMsgId));
                _item.setAtMe(_cursor.getInt(_cursorIndexOfAtMe) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Observable<Integer> getUnreadCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT sum(c.unread_msg) from conversation c  "
                + "left join friend f on c.target_id=f.friends_id and f.type = 0 and c.chat_type = 1  "
                + "left join chat_room cr on c.target_id = cr.clusterId and c.chat_type = 2  "
                + "left join group_member gm on c.wechat_id = gm.wechat_id and c.chat_type = 2  and c.target_id = gm.cluster_id  "
                + "where (f.friends_id !=0 and f.c_status = 0) or cr.clusterId != 0 ", 0);
        return RxRoom.createObservable(this.database, TABLES, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = ConversationDaoImpl.this.database.query(_statement);
                try {
                    // sum() over no visible conversation is NULL; it counts as 0 so the badge is
                    // cleared rather than left at the last count.
                    final Integer _result;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<UnReadMsgPersonalBean> getUnreadCountByPersonal() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select personal_id,sum(unread_msg) as count from(  "
                + "select * from conversation c left join friend f on c.target_id=f.friends_id and f.type = 0 and c.chat_type = 1  "
                + " left join chat_room cr on c.target_id = cr.clusterId and c.chat_type = 2 left join group_member gm on c.wechat_id = gm.wechat_id "
                + "and c.chat_type = 2  and c.target_id = gm.cluster_id "
                + "  where (f.friends_id !=0 and f.c_status = 0) or cr.clusterId != 0) group by personal_id", 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
            final List<UnReadMsgPersonalBean> _result = new ArrayList<UnReadMsgPersonalBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UnReadMsgPersonalBean _item = new UnReadMsgPersonalBean();
                _item.setPersonalId(_cursor.getLong(_cursorIndexOfPersonalId));
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Conversation getByTargetAndType(final long targetId, final int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversation where target_id=? and chat_type=?", 2);
        _statement.bindLong(1, targetId);
        _statement.bindLong(2, type);
        return querySingle(_statement);
    }

    @Override
    public Conversation getByClientMsgId(final String clientMsgId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversation c where c.client_msg_id = ?", 1);
        if (clientMsgId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, clientMsgId);
        }
        return querySingle(_statement);
    }

    /**
     * Maps the first row of a conversation query, or returns null when there is none.
     */
    private Conversation querySingle(final RoomSQLiteQuery _statement) {
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfHeadImageUrl = _cursor.getColumnIndexOrThrow("head_image_url");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfUnreadMsg = _cursor.getColumnIndexOrThrow("unread_msg");
            final int _cursorIndexOfTargetId = _cursor.getColumnIndexOrThrow("target_id");
            final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTop = _cursor.getColumnIndexOrThrow("top");
            final int _cursorIndexOfDraft = _cursor.getColumnIndexOrThrow("draft");
            final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chat_type");
            final int _cursorIndexOfSendStatus = _cursor.getColumnIndexOrThrow("send_status");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfLastReplyTime = _cursor.getColumnIndexOrThrow("last_reply_time");
            final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("client_msg_id");
            final int _cursorIndexOfAtMe = _cursor.getColumnIndexOrThrow("is_at_me");
            final Conversation _result;
            if (_cursor.moveToFirst()) {
                _result = new Conversation();
                _result.setHeadImageUrl(_cursor.getString(_cursorIndexOfHeadImageUrl));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
                _result.setWechatId(_cursor.getString(_cursorIndexOfWechatId));
                _result.setUnreadMsg(_cursor.getInt(_cursorIndexOfUnreadMsg));
                _result.setTargetId(_cursor.getLong(_cursorIndexOfTargetId));
                _result.setPersonalId(_cursor.getLong(_cursorIndexOfPersonalId));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setTop(_cursor.getInt(_cursorIndexOfTop));
                _result.setDraft(_cursor.getString(_cursorIndexOfDraft));
                _result.setChatType(_cursor.getInt(_cursorIndexOfChatType));
                _result.setSendStatus(_cursor.getInt(_cursorIndexOfSendStatus));
                _result.setContent(_cursor.getString(_cursorIndexOfContent));
                _result.setLastReplyTime(_cursor.getLong(_cursorIndexOfLastReplyTime));
                _result.setClientMsgId(_cursor.getString(_cursorIndexOfClientMsgId));
                _result.setAtMe(_cursor.getInt(_cursorIndexOfAtMe) != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> getTargetIds(final int chatType) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select distinct target_id from conversation where target_id != 0 and chat_type=?", 1);
        _statement.bindLong(1, chatType);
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
