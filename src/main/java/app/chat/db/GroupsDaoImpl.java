/*
 * Implements GroupsDao against a RoomDatabase. insertGroups writes the whole list through
 * GroupsInsertionAdapter inside one transaction. getAllGroups reads every groups row synchronously
 * into GroupsBean objects, then closes the cursor and returns the pooled statement.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.brinetra.apollo.bean.GroupsBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupsDaoImpl implements GroupsDao {
    public final RoomDatabase __db;

    // Built once in the constructor and reused for every insertGroups call.
    public final EntityInsertionAdapter __insertionAdapterOfGroupsBean;

    public GroupsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroupsBean = new GroupsInsertionAdapter(this, __db);
    }

    @Override
    public Long[] insertGroups(List<GroupsBean> rooms) {
        __db.beginTransaction();
        try {
            // Returns one row id for each input group, in list order. Because of INSERT OR
            // REPLACE, a group that collides with an existing row replaces it rather than failing.
            Long[] _result = __insertionAdapterOfGroupsBean.insertAndReturnIdsArrayBox(rooms);
            // Reached only when every insert succeeded. Otherwise endTransaction rolls back the
            // whole list.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<GroupsBean> getAllGroups() {
        final String _sql = "SELECT * FROM groups";
        // Zero bind arguments, because this SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Columns are looked up by name. A missing one throws IllegalArgumentException.
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfGroupType = _cursor.getColumnIndexOrThrow("group_type");
            // The row count only sizes the list. An empty table gives an empty list.
            final List<GroupsBean> _result = new ArrayList<GroupsBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GroupsBean _item;
                _item = new GroupsBean();
                _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
                _item.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
                _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
                _item.setGroupType(_cursor.getInt(_cursorIndexOfGroupType));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released only after the cursor is closed, and this runs even when mapping throws.
            _statement.release();
        }
    }
}
