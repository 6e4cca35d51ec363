/*
 * Serializable holder of one system message: text fields for the header, body, image and link, an
 * int type, and claim data for a red packet (amount, claim status, recipient count and totals).
 * Every field is public with a pass-through getter and setter, so nothing checks ranges or keeps
 * the totals consistent with each other.
 */
package com.brinetra.apollo.bean;

import java.io.Serializable;

/**
 * Java serialization records field names and types, so renaming or retyping a field changes the
 * serialized form that stored instances were written with.
 */
public class SystemMessageBean implements Serializable {
    public String sendId;
    public String headTitle;
    public String text;
    public String imgSrc;
    /**
     * A plain int with no values defined in this class; it reads 0 when never set.
     */
    public int type;
    public String href;
    /**
     * Starts at -1 rather than 0, so a bean whose amount was never set reads -1 and can be told
     * apart from an amount of 0.
     */
    public int amount=-1;
    public String statusMess;      //测试 记录领取状态
    public int db_trans_status;    //0当前用户未领取 1：当前用户已领取
    public int isAlreadyReceive;   //大群红包是否领取 1是 0否
    public int recAmount;          //大群红包金额
    public int totalNum;           //大群红包人数
    public int totalAmount;        //大群红包总额

    public int getAmount() {
        return amount;
    }

    public int getDb_trans_status() {
        return db_trans_status;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public String getHref() {
        return href;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public int getIsAlreadyReceive() {
        return isAlreadyReceive;
    }

    public int getRecAmount() {
        return recAmount;
    }

    public String getSendId() {
        return sendId;
    }

    public String getStatusMess() {
        return statusMess;
    }

    public String getText() {
        return text;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDb_trans_status(int db_trans_status) {
        this.db_trans_status = db_trans_status;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setIsAlreadyReceive(int isAlreadyReceive) {
        this.isAlreadyReceive = isAlreadyReceive;
    }

    public void setRecAmount(int recAmount) {
        this.recAmount = recAmount;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setStatusMess(String statusMess) {
        this.statusMess = statusMess;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
