/*
 * Inserts a Message into the message table, replacing any row that clashes on a unique key. Room
 * compiles createQuery once and calls bind for each entity. Each argument number in bind must
 * match the position of its column in the INSERT column list. Nullable strings are bound with
 * bindNull when their value is null.
 */
package app.chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetra.apollo.bean.Message;

public class MessageInsertAdapter extends EntityInsertionAdapter<Message> {

    public final MessageDaoImpl messageDao;

    public MessageInsertAdapter(MessageDaoImpl messageDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.messageDao = messageDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Message message) {
        // Argument 1 feeds nullif(?, 0), so an id of 0 is inserted as NULL rather than as key 0. A
        // non-zero id, such as 17, is written as 17 and replaces any existing row with id 17.
        supportSQLiteStatement.bindLong(1, message.getId());
        if (message.getClientMsgId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, message.getClientMsgId());
        }
        supportSQLiteStatement.bindLong(3, message.getPersonalId());
        if (message.getFromWechatId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, message.getFromWechatId());
        }
        supportSQLiteStatement.bindLong(5, message.getClusterId());
        if (message.getWxChatRoomId() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, message.getWxChatRoomId());
        }
        supportSQLiteStatement.bindLong(7, message.getFriendId());
        if (message.getToWechatId() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, message.getToWechatId());
        }
        if (message.getContent() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, message.getContent());
        }
        supportSQLiteStatement.bindLong(10, message.getMsgType());
        supportSQLiteStatement.bindLong(11, message.getSendStatus());
        // The timestamp is written exactly as the getter returns it; no unit conversion happens
        // here.
        supportSQLiteStatement.bindLong(12, message.getCreateTimeStamp());
        if (message.getLocalUrl() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, message.getLocalUrl());
        }
        supportSQLiteStatement.bindLong(14, message.getIsSend());
        supportSQLiteStatement.bindLong(15, message.getDuration());
        if (message.getMsgSvrId() == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, message.getMsgSvrId());
        }
        supportSQLiteStatement.bindLong(17, message.getChatId());
        if (message.getLocMsgId() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, message.getLocMsgId());
        }
        if (message.getClusterName() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, message.getClusterName());
        }
        // Getter and column names differ here: the cluster head image URL goes to
        // cluster_head_img, and argument 21 goes to cluster_msg_user_nickname.
        if (message.getClusterHeadImgUrl() == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, message.getClusterHeadImgUrl());
        }
        if (message.getClusterMsgUserNickName() == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, message.getClusterMsgUserNickName());
        }
        if (message.getSearchText() == null) {
            supportSQLiteStatement.bindNull(22);
        } else {
            supportSQLiteStatement.bindString(22, message.getSearchText());
        }
        supportSQLiteStatement.bindLong(23, message.getStatus());
        if (message.getAtWxIds() == null) {
            supportSQLiteStatement.bindNull(24);
        } else {
            supportSQLiteStatement.bindString(24, message.getAtWxIds());
        }
        // Arguments 25 and 26 go to the camel-case columns headImage and nickName, unlike the
        // snake_case names used elsewhere in the list.
        if (message.getHeadImage() == null) {
            supportSQLiteStatement.bindNull(25);
        } else {
            supportSQLiteStatement.bindString(25, message.getHeadImage());
        }
        if (message.getNickName() == null) {
            supportSQLiteStatement.bindNull(26);
        } else {
            supportSQLiteStatement.bindString(26, message.getNickName());
        }
    }

    @Override
    public String createQuery() {
        // There are twenty-six columns and twenty-six placeholders, counting the one inside
        // nullif. Adding a column means adding it here and adding a bind call at the same
        // position.
        return "INSERT OR REPLACE INTO `message`(`id`,`client_msg_id`,`personal_id`,`from_wechat_id`,`cluster_id`,`wx_chat_room_id`,`friend_id`,`to_wechat_id`,`content`,`msg_type`,`send_status`,`create_time_stamp`,`local_url`,`is_send`,`duration`,`msg_svr_id`,`chat_id`,`loc_msg_id`,`cluster_name`,`cluster_head_img`,`cluster_msg_user_nickname`,`search_text`,`status`,`at_wx_ids`,`headImage`,`nickName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
