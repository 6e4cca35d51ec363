/*
 * Sends the outcome of the server face-list request started by FacePresenter.syncFaces to the
 * presenter's view: the list goes to showFaces, a failure goes to loadPage, and the end of loading
 * goes to hideLoading.
 */
package app.account.login;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.FaceBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FaceListCallback extends ApiObserver<List<? extends FaceBean>> {
    public final FacePresenter presenter;

    @Override
    public void onSuccess(List<? extends FaceBean> model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        presenter.view.showFaces(model);
    }

    @Override
    public void onFailure(int code, String message) {
        // A failure that arrives with a null message is dropped, so the view gets no page for it.
        if (message != null) {
            presenter.view.loadPage(code, message);
        }

    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }

    public FaceListCallback(FacePresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
