/*
 * Describes one node of a department tree: its id and name, the id of its parent, a list of child
 * departments of the same type, and the TransferCustomerBean users placed in it. Nesting runs
 * through subDepartment, so walking the tree means recursing through that list. Nothing here
 * initialises that list, so it may be null.
 */
package com.brinetra.apollo.bean;

import java.util.List;

public final class DepartmentBean {
    public int departmentId;
    public String name;
    public int parentDepartmentId;
    public List<DepartmentBean> subDepartment;
    public List<TransferCustomerBean> users;

    public final int getDepartmentId() {
        return this.departmentId;
    }

    public final String getName() {
        return this.name;
    }

    public final int getParentDepartmentId() {
        return this.parentDepartmentId;
    }

    public final List<DepartmentBean> getSubDepartment() {
        return this.subDepartment;
    }

    public final List<TransferCustomerBean> getUsers() {
        return this.users;
    }

    public final void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setParentDepartmentId(int parentDepartmentId) {
        this.parentDepartmentId = parentDepartmentId;
    }

    public final void setSubDepartment(List<DepartmentBean> subDepartment) {
        this.subDepartment = subDepartment;
    }

    public final void setUsers(List<TransferCustomerBean> users) {
        this.users = users;
    }
}
