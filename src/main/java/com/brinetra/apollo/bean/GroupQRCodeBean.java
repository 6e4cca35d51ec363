/*
 * Holds a group QR code image URL together with its deadline, kept as an unparsed string.
 */
package com.brinetra.apollo.bean;

public class GroupQRCodeBean {

    public String deadLine;
    public String qrCodeUrl;

    public String getDeadLine() {
        return deadLine;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
