/*
 * Requests the department list from the API and unwraps the response with the result transformer.
 * It then switches to the io and main threads and subscribes a DepartmentCallback, with no dialog
 * shown.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.service.ApiService;
import app.net.transform.ResponseTransformers;
import app.friend.view.DepartmentView;

public final class DepartmentPresenter extends BasePresenter<DepartmentView> {

    public DepartmentPresenter(DepartmentView departmentView) {
        super(departmentView);
    }

    public final void loadDepartments() {
        ApiService api = ApiClient.getApi();
        this.subscribe(api.getDepartments().compose(ResponseTransformers.resultTransformer())
                .compose(SchedulerTransformers.ioToMainThread()), new DepartmentCallback(this));
    }
}
