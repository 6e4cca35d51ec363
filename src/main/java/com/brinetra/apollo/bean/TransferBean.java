/*
 * Serializable holder of one transfer's data: text fields such as title, des, payMemo and feedesc,
 * two id strings, a paysubtype, an invalidtime kept as an unparsed string, and two int status
 * values. All access goes through public fields or pass-through getters and setters, with no
 * checks.
 */
package com.brinetra.apollo.bean;

import java.io.Serializable;

/**
 * As with any Serializable class, renaming or retyping a field changes the serialized form, so an
 * instance written before such a change may not read back.
 */
public class TransferBean implements Serializable {
    public int db_trans_status;

    public String des;
    public String payMemo;
    public String feedesc;
    /**
     * transferid and transcationid are separate fields with no link between them; setting one
     * leaves the other unchanged.
     */
    public String transferid;
    public String transcationid;
    public String title;
    public int paysubtype;
    public String invalidtime;
    public int isAlreadyReceive;


    public int getDb_trans_status() {
        return db_trans_status;
    }

    public String getDes() {
        return des;
    }

    public String getFeedesc() {
        return feedesc;
    }

    public String getInvalidtime() {
        return invalidtime;
    }

    public int getIsAlreadyReceive() {
        return isAlreadyReceive;
    }

    public String getPayMemo() {
        return payMemo;
    }

    public int getPaysubtype() {
        return paysubtype;
    }

    public String getTitle() {
        return title;
    }

    public String getTranscationid() {
        return transcationid;
    }

    public String getTransferid() {
        return transferid;
    }

    public void setDb_trans_status(int db_trans_status) {
        this.db_trans_status = db_trans_status;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFeedesc(String feedesc) {
        this.feedesc = feedesc;
    }

    public void setInvalidtime(String invalidtime) {
        this.invalidtime = invalidtime;
    }

    public void setIsAlreadyReceive(int isAlreadyReceive) {
        this.isAlreadyReceive = isAlreadyReceive;
    }

    public void setPayMemo(String payMemo) {
        this.payMemo = payMemo;
    }

    public void setPaysubtype(int paysubtype) {
        this.paysubtype = paysubtype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranscationid(String transcationid) {
        this.transcationid = transcationid;
    }

    public void setTransferid(String transferid) {
        this.transferid = transferid;
    }
}
