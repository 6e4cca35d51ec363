/*
 * Room entity for the face table: one row per picture, keyed by expression_id, with its creation
 * time, picture path and a status code, and each field mapped to a snake_case column through
 * @ColumnInfo.
 */
package com.brinetra.apollo.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "face")
public class FaceBean {

  @PrimaryKey
  @ColumnInfo(name = "expression_id")
  public int expressionId;
  // 创建时间
  @ColumnInfo(name = "create_time")
  public String createTime;
  // 图片路径
  @ColumnInfo(name = "pic_path")
  public String picPath;
  // 状态
  @ColumnInfo(name = "status")
  public int status;

  public String getCreateTime() {
    return createTime;
  }

  public int getExpressionId() {
    return expressionId;
  }

  public String getPicPath() {
    return picPath;
  }

  public int getStatus() {
    return status;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setExpressionId(int expressionId) {
    this.expressionId = expressionId;
  }

  public void setPicPath(String picPath) {
    this.picPath = picPath;
  }

  public void setStatus(int status) {
    this.status = status;
  }

}
