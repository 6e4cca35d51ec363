/*
 * Shows the outcome of a remark change: the server's result string as a status tip, or the failure
 * message as a status error. The presenter dialog closes when loading ends.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

public class RemarkUpdateCallback extends ApiObserver<String> {

    public final RemarkPresenter presenter;

    public RemarkUpdateCallback(RemarkPresenter remarkPresenter) {
        this.presenter = remarkPresenter;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        presenter.view.showStatusError(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.showStatusTip(result);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissPresenterDialog();
    }
}
