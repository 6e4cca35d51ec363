package app.moments.presenter;

import app.net.callback.ApiObserver;

/**
 * Result handler for a comment; replyTo is the contact passed back with the result.
 */
public class ReplyCallback extends ApiObserver<String> {
    public final MomentsPresenter presenter;

    public final String replyTo;

    public ReplyCallback(MomentsPresenter presenter, String replyTo) {
        this.presenter = presenter;
        this.replyTo = replyTo;
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.onDeleteSent(msg);
    }

    @Override
    public void onSuccess(String model) {
        presenter.view.onPublishResult(replyTo, model);
    }

    @Override
    public void hideLoading() {
        // Any finish detaches the view, success or failure.
        presenter.view.dismissPresenterDialog();
    }
}
