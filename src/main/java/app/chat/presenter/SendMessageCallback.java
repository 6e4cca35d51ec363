/*
 * Reports the outcome of creating a group-send record, passing the server's string or the error
 * message to the view together with the Message given to sendGroupMessage.
 */
package app.chat.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.Message;

public final class SendMessageCallback extends ApiObserver<String> {

    public final GroupSendPresenter presenter;
    /**
     * The Message that started the send, kept so that either outcome can be shown with it; failure
     * and success call different view methods with the two arguments in opposite order.
     */
    public final Message $message;

    public SendMessageCallback(GroupSendPresenter groupSendPresenter, Message message) {
        this.presenter = groupSendPresenter;
        this.$message = message;
    }

    @Override
    public void onFailure(int code, String msg) {
        this.presenter.view.showTextWithMessage(msg, this.$message);
    }

    @Override
    public void onSuccess(String model) {
        this.presenter.view.showMessageWithText(this.$message, model);
    }

    @Override
    public void hideLoading() {
        // Runs when loading ends and calls dismissPresenterDialog on the view.
        this.presenter.view.dismissPresenterDialog();
    }

}
