/*
 * Reports the outcome of ExtensionPresenter.saveExtensions. The success string goes to the view's
 * showExtensionError, a failure message goes to showExtensionFailure, and hideLoading is forwarded
 * to the view.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

public class ExtensionSaveCallback extends ApiObserver<String> {

    public final ExtensionPresenter presenter;

    public ExtensionSaveCallback(ExtensionPresenter extensionPresenter) {
        presenter = extensionPresenter;
    }

    @Override
    public void onSuccess(String model) {
        presenter.view.showExtensionError(model);
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showExtensionFailure(msg);
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }
}
