/*
 * Delivers the extension list from ExtensionPresenter.loadExtensions to the view, cast to
 * ExtensionView. It routes a failure message to showExtensionTip and forwards hideLoading to the
 * same view.
 */
package app.friend.presenter;

import app.friend.view.ExtensionView;
import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.ExtensionBean;

import java.util.List;

public class ExtensionListCallback extends ApiObserver<List<ExtensionBean>> {

    public final ExtensionPresenter presenter;

    public ExtensionListCallback(ExtensionPresenter extensionPresenter) {
        presenter = extensionPresenter;
    }

    @Override
    public void onSuccess(List<ExtensionBean> model) {
        ((ExtensionView) presenter.view).showExtensions(model);
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showExtensionTip(msg);
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }


}
