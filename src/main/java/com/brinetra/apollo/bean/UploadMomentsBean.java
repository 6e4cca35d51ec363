/*
 * Holder of one moments upload item, made up of a material type, a material path and text content,
 * with toString returning JsonUtils.toJson(this).
 */
package com.brinetra.apollo.bean;

import androidx.annotation.NonNull;

import app.util.JsonUtils;

public class UploadMomentsBean{
    public String materialDetailType;
    public String materialPath;
    public String content;

    /**
     * The int type is stored as its decimal string, so 3 becomes "3"; the setter takes a string
     * directly and does no such conversion or check.
     */
    public UploadMomentsBean(int materialDetailType, String materialPath, String content) {
        this.materialDetailType = String.valueOf(materialDetailType);
        this.materialPath = materialPath;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getMaterialDetailType() {
        return materialDetailType;
    }

    public String getMaterialPath() {
        return materialPath;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMaterialDetailType(String materialDetailType) {
        this.materialDetailType = materialDetailType;
    }

    public void setMaterialPath(String materialPath) {
        this.materialPath = materialPath;
    }

    @NonNull
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
