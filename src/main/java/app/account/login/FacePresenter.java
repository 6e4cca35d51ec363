/*
 * Runs the collected-face screen for a FaceListView. loadFaces reads faces from the local
 * database, syncFaces fetches the list from the server and stores it locally, and deleteFace
 * removes one face on the server. The two network calls go through subscribeWithDialog with a
 * message dialog built by the view. Results return to the view through FaceListObserver,
 * FaceListCallback and ModelStringCallback.
 */
package app.account.login;

import android.app.Dialog;

import app.base.BasePresenter;
import app.chat.db.FaceDao;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.service.ApiService;
import app.net.transform.ResponseTransformers;
import app.contact.view.FaceListView;

import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.dao.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class FacePresenter extends BasePresenter<FaceListView> {
    public final void deleteFace(FaceBean faceBean) {
        Intrinsics.checkParameterIsNotNull(faceBean, "faceBean");
        // The delete response is unwrapped by responseTransformer(false) and then handed to
        // SaveFaceFunction, which is built with the deleted face, before it is scheduled for
        // ModelStringCallback.
        subscribeWithDialog(
                view.createMessageDialog("删除中...", false),

                (ApiClient.getApi()
                        .deleteExpression(faceBean.getExpressionId())
                        .compose(ResponseTransformers.responseTransformer(false))
                        .flatMap(new SaveFaceFunction(faceBean))
                        .compose(SchedulerTransformers.ioToMainThread())),
                new ModelStringCallback(this)
        );
    }

    public final void loadFaces() {
        FaceDao faceDao = AppDatabase.getInstance().faceDao();
        Intrinsics.checkExpressionValueIsNotNull(faceDao, "AppDatabase.getInstance().faceDao()");
        // Reads only the local store, so the view shows the faces that syncFaces last saved.
        subscribe(faceDao.getAll()
                .compose(SchedulerTransformers.ioToMainThread()),
                new FaceListObserver(this));
    }

    public final void syncFaces() {
        Dialog dialog = view.createMessageDialog("同步中...", false);
        ApiService api = ApiClient.getApi();
        Intrinsics.checkExpressionValueIsNotNull(api, "NetWorkManager.getApi()");
        // The order of steps matters: resultTransformer unwraps the response into the face list
        // before FaceListSaver replaces the stored faces, and the scheduler change comes last, so
        // FaceListCallback sees the saved list.
        subscribeWithDialog(
                dialog,
                (api
                        .getExpressionList()
                        .compose(ResponseTransformers.resultTransformer())
                        .flatMap(FaceListSaver.instance)
                        .compose(SchedulerTransformers.ioToMainThread())),
                new FaceListCallback(this));
    }

    public FacePresenter(FaceListView mvpView) {
        super(mvpView);
        // The null check on the view runs only after super has already received it.
        Intrinsics.checkParameterIsNotNull(mvpView, "mvpView");
    }
}
