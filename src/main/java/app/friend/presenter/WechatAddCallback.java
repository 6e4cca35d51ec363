/*
 * Reports the result of NewFriendPresenter.addFriendByTicket. Success passes the captured user id,
 * wechat id and response string to showNewFriendRequest. Failure hides loading first and then
 * reports the code and message.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

public final class WechatAddCallback extends ApiObserver<String> {

    public final NewFriendPresenter presenter;
    public final long userId;
    public final String wechatId;

    public WechatAddCallback(NewFriendPresenter newFriendPresenter, long userId, String wechatId) {
        presenter = newFriendPresenter;
        this.userId = userId;
        this.wechatId = wechatId;
    }

    @Override
    public void onSuccess(String model) {
        presenter.view.showNewFriendRequest(userId, wechatId, model);
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.hideLoading();
        presenter.view.onNewFriendFailure(code, msg);
    }

    /**
     * This override is empty. Only the failure path above calls hideLoading on the view, and the
     * success path does not.
     */
    @Override
    public void hideLoading() {
    }
}
