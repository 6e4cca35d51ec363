/*
 * Callback for MomentsPresenter.loadMessages that reports failures to the view.
 */
package app.moments.presenter;

import app.net.callback.ApiObserver;

public class MessageCallback extends ApiObserver<String> {

    public final MomentsPresenter presenter;

    public MessageCallback(MomentsPresenter mBasePresenter) {
        presenter = mBasePresenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        // The code 1 marks an ordinary request failure, while TimeoutConsumer reports code 2 for a
        // timeout.
        presenter.view.onRequestFailed(1, msg);
    }

    /**
     * Left empty because loadMessages subscribes through subscribe2 without a dialog, so there is
     * nothing to close.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(String model) {

    }
}
