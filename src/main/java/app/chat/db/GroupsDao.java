/*
 * Declares Room access to the groups table: a batch insert that replaces conflicting rows, and an
 * unfiltered read of every row.
 */
package app.chat.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brinetra.apollo.bean.GroupsBean;

import java.util.List;

@Dao
public interface GroupsDao {

    /**
     * 插入分组数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertGroups(List<GroupsBean> rooms);

    @Query("SELECT * FROM groups")
    List<GroupsBean> getAllGroups();
}
