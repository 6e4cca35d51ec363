/*
 * Mutable holder that ties a qrCode string and an assignCode string to a personalId, a merchantId
 * and a FriendBean, with getters and setters that pass values through unchanged.
 */
package com.brinetra.apollo.bean;

public class StoreQRCodeBean {
    /**
     * Held as a long while merchantId is an int, so a personalId above 2147483647 fits here but
     * would not fit the int field.
     */
    public long personalId;
    public int merchantId;
    public FriendBean personalInfo;
    public String qrCode;
    public String assignCode;

    public String getAssignCode() {
        return assignCode;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public long getPersonalId() {
        return personalId;
    }

    public FriendBean getPersonalInfo() {
        return personalInfo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setAssignCode(String assignCode) {
        this.assignCode = assignCode;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public void setPersonalInfo(FriendBean personalInfo) {
        this.personalInfo = personalInfo;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
