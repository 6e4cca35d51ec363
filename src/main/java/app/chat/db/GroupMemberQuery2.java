/*
 * Reads at most one group_member row through a prepared RoomSQLiteQuery and maps it onto a
 * GroupMemberBean, returning null when the query yields no rows. Each call opens a fresh cursor
 * through GroupMemberDaoImpl.getDatabase(dao) and closes it before returning. The statement is
 * released only in finalize, so the same object can run its query again and again until it is
 * garbage collected.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.GroupMemberBean;

import java.util.concurrent.Callable;

public class GroupMemberQuery2 implements Callable<GroupMemberBean> {
    /**
     * Holds the SQL and its bound arguments. This object owns it and releases it in finalize.
     */
    public final RoomSQLiteQuery statement;

    public final GroupMemberDaoImpl dao;

    public GroupMemberQuery2(final GroupMemberDaoImpl dao, RoomSQLiteQuery statement1) {
        this.dao = dao;
        statement = statement1;
    }

    /**
     * Runs only when the garbage collector reclaims this object, so the time of release is not
     * under the code's control.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public GroupMemberBean call() throws Exception {
        // The statement is not released here, which is what lets call run more than once.
        final Cursor _cursor = GroupMemberDaoImpl.getDatabase(this.dao) .query(this.statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column.
            // The SELECT behind the statement must therefore return all twelve group_member
            // columns, in any order.
            final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("member_id");
            final int _cursorIndexOfClusterId = _cursor.getColumnIndexOrThrow("cluster_id");
            final int _cursorIndexOfWechatId = _cursor.getColumnIndexOrThrow("wechat_id");
            final int _cursorIndexOfWechatNo = _cursor.getColumnIndexOrThrow("wechat_no");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("head_img_url");
            final int _cursorIndexOfFriendStatus = _cursor.getColumnIndexOrThrow("friend_status");
            final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("friend_id");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfIsAssignUser = _cursor.getColumnIndexOrThrow("is_assign_user");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfChangeType = _cursor.getColumnIndexOrThrow("change_type");
            final GroupMemberBean _result;
            // On an empty result moveToFirst returns false and call returns null. When there are
            // several rows, only the first is mapped and the rest are ignored.
            if(_cursor.moveToFirst()) {
                _result = new GroupMemberBean();
                final long _tmpMemberId;
                // The integer columns are NOT NULL in the schema, so reading them as primitive
                // long or int loses nothing.
                _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
                _result.setMemberId(_tmpMemberId);
                final long _tmpClusterId;
                _tmpClusterId = _cursor.getLong(_cursorIndexOfClusterId);
                _result.setClusterId(_tmpClusterId);
                final String _tmpWechatId;
                // getString returns null for a SQL NULL, which matches these TEXT columns being
                // nullable.
                _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
                _result.setWechatId(_tmpWechatId);
                final String _tmpWechatNo;
                _tmpWechatNo = _cursor.getString(_cursorIndexOfWechatNo);
                _result.setWechatNo(_tmpWechatNo);
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _result.setNickName(_tmpNickName);
                final String _tmpHeadImgUrl;
                _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
                _result.setHeadImgUrl(_tmpHeadImgUrl);
                final int _tmpFriendStatus;
                _tmpFriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                _result.setFriendStatus(_tmpFriendStatus);
                final long _tmpFriendId;
                _tmpFriendId = _cursor.getLong(_cursorIndexOfFriendId);
                _result.setFriendId(_tmpFriendId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpIsAssignUser;
                _tmpIsAssignUser = _cursor.getInt(_cursorIndexOfIsAssignUser);
                _result.setIsAssignUser(_tmpIsAssignUser);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _result.setRemark(_tmpRemark);
                final int _tmpChangeType;
                _tmpChangeType = _cursor.getInt(_cursorIndexOfChangeType);
                _result.setChangeType(_tmpChangeType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Sits in finally, so the cursor is closed even when a lookup or setter throws.
            _cursor.close();
        }
    }
}
