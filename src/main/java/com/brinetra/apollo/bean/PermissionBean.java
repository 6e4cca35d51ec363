/*
 * Holds two lists, resource items and rights items. The two item types share only two fields,
 * resourceCode and resourceId. This class just holds the lists and does nothing to match one
 * against the other.
 */
package com.brinetra.apollo.bean;

import app.emoji.EmojiConverter;

import java.util.List;

public class PermissionBean {
    public List<ResourceBean> resourceItems;
    public List<RightsBean> rightsItems;

    public List<ResourceBean> getResourceItems() {
        return resourceItems;
    }

    public List<RightsBean> getRightsItems() {
        return rightsItems;
    }

    public void setResourceItems(List<ResourceBean> resourceItems) {
        this.resourceItems = resourceItems;
    }

    public void setRightsItems(List<RightsBean> rightsItems) {
        this.rightsItems = rightsItems;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing PermissionBean. Plain
     * code can create one only through an existing PermissionBean, unlike the static RightsBean.
     */
    public class ResourceBean {
        public String resourceCode;
        public int resourceId;
        public String resourceName;
        public String showName;

        public String getResourceCode() {
            return resourceCode;
        }

        public int getResourceId() {
            return resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }

        /**
         * Returns showName passed through EmojiConverter.replaceEmojis rather than the raw field.
         * Read the showName field directly when the stored text is needed unchanged.
         */
        public String getShowName() {
            return EmojiConverter.replaceEmojis(showName);
        }

        public void setResourceCode(String resourceCode) {
            this.resourceCode = resourceCode;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }

    /**
     * A static nested class, so it can be created without a PermissionBean instance.
     */
    public static class RightsBean {
        public String resourceCode;
        public int resourceId;
        public String rightsCode;
        public int rightsId;
        public String rightsName;

        public String getResourceCode() {
            return resourceCode;
        }

        public int getResourceId() {
            return resourceId;
        }

        public String getRightsCode() {
            return rightsCode;
        }

        public int getRightsId() {
            return rightsId;
        }

        public String getRightsName() {
            return rightsName;
        }

        public void setResourceCode(String resourceCode) {
            this.resourceCode = resourceCode;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public void setRightsCode(String rightsCode) {
            this.rightsCode = rightsCode;
        }

        public void setRightsId(int rightsId) {
            this.rightsId = rightsId;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }
    }
}
