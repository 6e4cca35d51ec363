/*
 * Event wrapping a list of TagBean entries, stored by reference as given and kept in a public
 * field with a plain getter and setter.
 */
package com.brinetra.apollo.bean.event;

import com.brinetra.apollo.bean.TagBean;

import java.util.List;

public class TagEvent {

    public List<TagBean> updateTagBeans;

    public TagEvent(List<TagBean> updateTagBeans) {
        this.updateTagBeans = updateTagBeans;
    }

    public List<TagBean> getUpdateTagBeans() {
        return updateTagBeans;
    }

    public void setUpdateTagBeans(List<TagBean> updateTagBeans) {
        this.updateTagBeans = updateTagBeans;
    }
}
