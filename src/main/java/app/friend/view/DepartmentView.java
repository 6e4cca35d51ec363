/*
 * View callbacks that receive a department list, or an int action code paired with detail text.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.DepartmentBean;

import java.util.List;

public interface DepartmentView extends DialogProvider {

    void onDepartmentResult(int action, String detail);

    void showDepartments(List<DepartmentBean> departments);

}
