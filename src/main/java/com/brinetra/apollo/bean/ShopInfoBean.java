/*
 * Mutable holder of shop fields, with public fields and matching getters and setters that pass
 * values through unchanged. The int fields start at 0 and the strings at null, so an unset ShopId
 * reads 0 and an unset ShopName reads null.
 */
package com.brinetra.apollo.bean;

public class ShopInfoBean {

    public int MerchantId;
    public String Remark;
    public int ShopId;
    public String ShopName;
    public int Status;

    public int getMerchantId() {
        return MerchantId;
    }

    public String getRemark() {
        return Remark;
    }

    public int getShopId() {
        return ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public int getStatus() {
        return Status;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
