/*
 * Reports the result of FilterPresenter.loadFiltered: the returned string goes to showEmptyState,
 * and an error message goes to showLoadError.
 */
package app.chat.presenter;

import app.net.callback.ApiObserver;

public final class NoticeCallback extends ApiObserver<String> {

    public final FilterPresenter presenter;

    public NoticeCallback(FilterPresenter filterPresenter) {
        this.presenter = filterPresenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        this.presenter.view.showLoadError(msg);
    }

    @Override
    public void onSuccess(String model) {
        this.presenter.view.showEmptyState(model);
    }

    /**
     * Calls dismissPresenterDialog when loading ends, whether the request succeeded or failed.
     */
    @Override
    public void hideLoading() {
        this.presenter.view.dismissPresenterDialog();
    }

}
