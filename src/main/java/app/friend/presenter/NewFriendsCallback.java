/*
 * Hands the new-friend request list to the view together with the user id, wechat id and ticket
 * captured when NewFriendPresenter.loadNewFriends was called. Failures pass their code and message
 * to onNewFriendError.
 */
package app.friend.presenter;

import app.friend.view.NewFriendView;
import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.NewFriendBean;

import java.util.List;

public final class NewFriendsCallback extends ApiObserver<List<? extends NewFriendBean>> {

    public final NewFriendPresenter presenter;
    public final long userId;
    public final String wechatId;
    public final String ticket;

    public NewFriendsCallback(NewFriendPresenter newFriendPresenter, long userId, String wechatId, String ticket) {
        presenter = newFriendPresenter;
        this.userId = userId;
        this.wechatId = wechatId;
        this.ticket = ticket;
    }

    @Override
    public void onSuccess(List<? extends NewFriendBean> model) {
        ((NewFriendView) presenter.view).showNewFriendRequests(userId, wechatId, ticket, model);
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.onNewFriendError(code, msg);
    }
}
