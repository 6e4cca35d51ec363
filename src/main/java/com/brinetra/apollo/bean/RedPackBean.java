/*
 * Holds four values, nativeurl, paymsgid, sendertitle and the int db_trans_status, and supports
 * Java serialization of them. Each accessor reads or writes exactly one field.
 */
package com.brinetra.apollo.bean;

import java.io.Serializable;

public class RedPackBean implements Serializable {
    public String nativeurl;

    public String paymsgid;

    public String sendertitle; //红包名称

    /**
     * Defaults to 0 until set; no status codes are checked here.
     */
    public int db_trans_status;

    public int getDb_trans_status() {
        return db_trans_status;
    }

    public String getNativeurl() {
        return nativeurl;
    }

    public String getPaymsgid() {
        return paymsgid;
    }

    public String getSendertitle() {
        return sendertitle;
    }

    public void setDb_trans_status(int db_trans_status) {
        this.db_trans_status = db_trans_status;
    }

    public void setNativeurl(String nativeurl) {
        this.nativeurl = nativeurl;
    }

    public void setPaymsgid(String paymsgid) {
        this.paymsgid = paymsgid;
    }

    public void setSendertitle(String sendertitle) {
        this.sendertitle = sendertitle;
    }
}
