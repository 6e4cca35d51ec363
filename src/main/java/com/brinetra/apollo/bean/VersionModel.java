/*
 * Update-check model filled from a JSON string by parse, which overwrites the fields in place and
 * returns the same instance, so new VersionModel().parse(json) gives a ready object. The getters
 * and setters then pass the fields through without checks, and the class is Serializable.
 */
package com.brinetra.apollo.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionModel implements Serializable {

    public int VersionCode;//版本号
    public String VersionName;//版本名称
    public String VersionDesc;//更新描述
    public String Url;//版本地址
    public int UpdateType;//是否强制更新，0 否 1 是
    public int MinVersionCode;//最低兼容版本

    /**
     * VersionCode, VersionName, VersionDesc and Url are required, and a missing one throws
     * JSONException. MinVersionCode falls back to 0 when absent. UpdateType keeps its prior value
     * when absent.
     */
    public VersionModel parse(String versionInfo) throws JSONException {
        // A string that is not valid JSON throws JSONException here, before any field is changed.
        JSONObject object = new JSONObject(versionInfo);
        VersionCode = object.getInt("VersionCode");
        VersionName = object.getString("VersionName");
        VersionDesc = object.getString("VersionDesc");
        Url = object.getString("Url");
        MinVersionCode = object.optInt("MinVersionCode");
        // Passing the current value as the fallback means a second parse of JSON without
        // UpdateType keeps the earlier value; on a fresh model that value is 0.
        UpdateType = object.optInt("UpdateType", UpdateType);
        return this;
    }

    public int getMinVersionCode() {
        return MinVersionCode;
    }

    public int getUpdateType() {
        return UpdateType;
    }

    public String getUrl() {
        return Url;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public String getVersionDesc() {
        return VersionDesc;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setMinVersionCode(int minVersionCode) {
        MinVersionCode = minVersionCode;
    }

    public void setUpdateType(int updateType) {
        UpdateType = updateType;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public void setVersionDesc(String versionDesc) {
        VersionDesc = versionDesc;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }
}
