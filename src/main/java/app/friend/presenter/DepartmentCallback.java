/*
 * Routes the result of the departments request to the department view: a list on success, or the
 * status code and message on failure.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.DepartmentBean;

import java.util.List;

public final class DepartmentCallback extends ApiObserver {

    public final DepartmentPresenter presenter;

    public DepartmentCallback(DepartmentPresenter departmentPresenter) {
        this.presenter = departmentPresenter;
    }

    public void onSuccess(List<DepartmentBean> model) {
        this.presenter.view.showDepartments(model);
    }

    @Override
    public void onSuccess(Object dataModel) {
        this.onSuccess((List) dataModel);

    }

    @Override
    public void onFailure(int statusCode, String msg) {
        this.presenter.view.onDepartmentResult(statusCode, msg);
    }
}
