/*
 * Loads and saves a friend's extension fields through the API. loadExtensions unwraps the result
 * and gives the list to ExtensionListCallback. saveExtensions converts each ExtensionBean into an
 * UploadBean and submits the batch while a non-cancelable-flagged dialog is managed by
 * subscribeWithDialog.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.friend.view.ExtensionView;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;

import com.brinetra.apollo.bean.ExtensionBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ExtensionPresenter extends BasePresenter<ExtensionView> {

    public ExtensionPresenter(ExtensionView mvpView) {
        super(mvpView);
    }

    public void loadExtensions(long value1) {
        subscribe2(ApiClient.getApi().getFriendExtension(value1)
                .compose(ResponseTransformers.resultTransformer())
                .compose(SchedulerTransformers.ioToMainThread()),
                new ExtensionListCallback(this));
    }

    public void saveExtensions(long value1, List<ExtensionBean> value2) {
        // Each bean becomes an UploadBean holding its extension word id as a string and its value,
        // so id 7 with value "abc" gives ("7", "abc"). The order follows value2, and an empty list
        // sends an empty batch.
        List<ExtensionBean.UploadBean> value3 = new ArrayList<>();
        for (ExtensionBean bean : value2) {
            value3.add(new ExtensionBean.UploadBean(String.valueOf(bean.getExtensionWordId()), bean.getExtendValue()));
        }
        // This uses responseTransformer(false) rather than resultTransformer, and
        // ExtensionSaveCallback is typed for a String result.
        Observable observable = ApiClient.getApi().editFriendExtension(value1, value3)
                .compose(ResponseTransformers.responseTransformer(false))
                .compose(SchedulerTransformers.ioToMainThread());
        subscribeWithDialog(view.createCancelableDialog(false),
                observable,
                new ExtensionSaveCallback(this));
    }
}
