package app.moments.presenter;

import app.net.callback.ApiObserver;

/**
 * Result handler for sending a moment; errors and success text both go to the view.
 */
public class SendMomentsCallback extends ApiObserver<String> {
    public final SendMomentsPresenter presenter;

    public SendMomentsCallback(SendMomentsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void onSuccess(String model) {
        presenter.view.showTip(model);
    }

    @Override
    public void hideLoading() {
        // Closing the loading state here detaches the view, so the view is unusable after any
        // send.
        presenter.view.dismissPresenterDialog();
    }
}
