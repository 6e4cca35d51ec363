/*
 * Room entity for the users table that holds a user's ids, names, remark and two token strings.
 * Each field maps to the column named in its @ColumnInfo, and name serves as the primary key.
 */
package com.brinetra.apollo.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Changing the table name or any column name here changes the database schema, and Room then needs
 * a matching migration for existing databases.
 */
@Entity(tableName = "users")
public class UserBean {
//--- 数据库的字段 ---

    @ColumnInfo(name = "department_id")
    public int departmentId;

    @ColumnInfo(name = "merchant_id")
    public int merchantId;

    @ColumnInfo(name = "nick_name")
    public String nickName;

    @ColumnInfo(name = "remark")
    public String remark;

    @ColumnInfo(name = "token")
    public String token;

    @ColumnInfo(name = "user_account")
    public String userAccount;

    @ColumnInfo(name = "user_display_name")
    public String userDisplayName;

    /**
     * userId is a long while departmentId and merchantId are ints; unset numeric fields read 0 and
     * unset strings read null.
     */
    @ColumnInfo(name = "user_id")
    public long userId;

    @ColumnInfo(name = "vita_token")
    public String vitaToken;


    @NonNull
    @PrimaryKey
    public String name;


    public int getDepartmentId() {
        return departmentId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public String getToken() {
        return token;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public long getUserId() {
        return userId;
    }

    public String getVitaToken() {
        return vitaToken;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVitaToken(String vitaToken) {
        this.vitaToken = vitaToken;
    }
}
