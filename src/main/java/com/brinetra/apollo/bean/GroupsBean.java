/*
 * Serves as the Room entity for table groups, keyed by group_id, and carries the group's type,
 * name and remark. equals treats two GroupsBean objects as equal when their groupIds match,
 * whatever their other fields hold.
 */
package com.brinetra.apollo.bean;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "groups")
public class GroupsBean {

    @PrimaryKey
    @ColumnInfo(name = "group_id")
    public int groupId;
    @ColumnInfo(name = "group_type")
    public int groupType;
    @ColumnInfo(name = "group_name")
    public String groupName;
    @ColumnInfo(name = "remark")
    public String remark;

    /**
     * Two GroupsBean objects with the same groupId are equal even if their names or remarks
     * differ. For example, id 3 named "A" equals id 3 named "B", so List.contains and List.remove
     * match by id. Any other object falls back to Object.equals, which means identity.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof GroupsBean) {
            if (groupId == ((GroupsBean) obj).groupId) {
                return true;
            }
        }
        return super.equals(obj);
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getRemark() {
        return remark;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
