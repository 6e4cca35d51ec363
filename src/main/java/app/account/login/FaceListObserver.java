/*
 * Shows the face list read from the local database by FacePresenter.loadFaces in the presenter's
 * view; a null list is skipped, so the view keeps whatever it showed last.
 */
package app.account.login;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.FaceBean;

import java.util.List;

public final class FaceListObserver extends SuccessObserver<List<? extends FaceBean>> {
    public final FacePresenter presenter;

    public FaceListObserver(FacePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<? extends FaceBean> it) {
        if (it != null) {
            presenter.view
                    .showFaces(it);
        }
    }

}
