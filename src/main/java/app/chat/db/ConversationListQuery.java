/*
 * Runs a prepared Room query against the database held by a MessageDaoImpl and turns every result
 * row into a Conversation. The query must return all sixteen Conversation columns, including the
 * head_image_url, name and nick_name values that ConversationDao's joins compute. The query is
 * released back to Room only when this object is finalized, so call can run repeatedly on the same
 * instance.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ConversationListQuery implements Callable<List<Conversation>> {
  /**
   * Owned by this object and released in finalize, so it stays usable across every call.
   */
  public final RoomSQLiteQuery query;

  public final MessageDaoImpl database;

  public ConversationListQuery(MessageDaoImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  /**
   * Releasing here rather than at the end of call keeps the query valid for repeated calls;
   * release hands it back to Room's shared query pool.
   */
  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public List<Conversation> call() throws Exception {
    // MessageDaoImpl.getDatabase gives access to the RoomDatabase held by the given DAO instance.
    final Cursor _cursor = MessageDaoImpl.getDatabase(database).query(query);
    try {
      // Each lookup throws IllegalArgumentException if the result has no such column. A query
      // without, say, is_at_me fails before any row is read instead of leaving fields at defaults.
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfLastReplyTime = _cursor.getColumnIndexOrThrow("last_reply_time");
      final int _cursorIndexOfPersonalId = _cursor.getColumnIndexOrThrow("personal_id");
      final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
      final int _cursorIndexOfTargetId = _cursor.getColumnIndexOrThrow("target_id");
      final int _cursorIndexOfSendStatus = _cursor.getColumnIndexOrThrow("send_status");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chat_type");
      final int _cursorIndexOfHeadImageUrl = _cursor.getColumnIndexOrThrow("head_image_url");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUnreadMsg = _cursor.getColumnIndexOrThrow("unread_msg");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTop = _cursor.getColumnIndexOrThrow("top");
      final int _cursorIndexOfClientMsgId = _cursor.getColumnIndexOrThrow("client_msg_id");
      final int _cursorIndexOfDraft = _cursor.getColumnIndexOrThrow("draft");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfIsAtMe = _cursor.getColumnIndexOrThrow("is_at_me");
      // Presized to the row count; no rows gives an empty list, never null.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Conversation _item;
        _item = new Conversation();
        final String _tmpContent;
        // getString yields null for a NULL column, so the String fields of the Conversation may be
        // null.
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final long _tmpLastReplyTime;
        _tmpLastReplyTime = _cursor.getLong(_cursorIndexOfLastReplyTime);
        _item.setLastReplyTime(_tmpLastReplyTime);
        final long _tmpPersonalId;
        _tmpPersonalId = _cursor.getLong(_cursorIndexOfPersonalId);
        _item.setPersonalId(_tmpPersonalId);
        final String _tmpWechatId;
        _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
        _item.setWechatId(_tmpWechatId);
        final long _tmpTargetId;
        _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
        _item.setTargetId(_tmpTargetId);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        _item.setSendStatus(_tmpSendStatus);
        final int _tmpChatType;
        _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpHeadImageUrl;
        _tmpHeadImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
        _item.setHeadImageUrl(_tmpHeadImageUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpUnreadMsg;
        _tmpUnreadMsg = _cursor.getInt(_cursorIndexOfUnreadMsg);
        _item.setUnreadMsg(_tmpUnreadMsg);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpTop;
        _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        _item.setTop(_tmpTop);
        final String _tmpClientMsgId;
        _tmpClientMsgId = _cursor.getString(_cursorIndexOfClientMsgId);
        _item.setClientMsgId(_tmpClientMsgId);
        final String _tmpDraft;
        _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        _item.setDraft(_tmpDraft);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final boolean _tmpIsAtMe;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAtMe);
        // This reverses the insert adapter's 1/0 encoding: 0 gives false, and 1 or any other value
        // gives true.
        _tmpIsAtMe = _tmp != 0;
        _item.setAtMe(_tmpIsAtMe);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is freed even when a column lookup or setter throws.
      _cursor.close();
    }
  }
}
