/*
 * Loads pending friend requests and accepts one. loadNewFriends takes the local type-one friends,
 * maps them through NewFriendsMapper into an API request, and passes the result with three caller
 * values to NewFriendsCallback. addFriendByTicket sends the accept request and reports through
 * WechatAddCallback.
 */
package app.friend.presenter;

import app.chat.db.FriendDao;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;

import com.brinetra.apollo.bean.NewFriendBean;
import com.brinetra.apollo.dao.AppDatabase;

import app.base.BasePresenter;
import app.friend.view.NewFriendView;

import io.reactivex.Observable;

import java.util.List;

public final class NewFriendPresenter extends BasePresenter<NewFriendView> {

    public NewFriendPresenter(NewFriendView mvpView) {
        super(mvpView);
    }

    public final void loadNewFriends(long value1, String value2, String value3) {
        FriendDao friendDao = AppDatabase.getInstance().friendDao();
        // Every emission from the DAO goes through NewFriendsMapper, which makes its own API call
        // before anything reaches the view.
        Observable<List<? extends NewFriendBean>> observableAll = friendDao.observeTypeOneFriends()
                .flatMap(NewFriendsMapper.INSTANCE)
                .compose(SchedulerTransformers.ioToMainThread());
        subscribe2(observableAll,
                new NewFriendsCallback(this, value1, value2, value3));
    }

    public final void addFriendByTicket(long value1, String wechatId, String ticket, int value4) {
        // The dialog is created but not handed to a subscribe call, because subscribe2 is used
        // below. WechatAddCallback.onFailure calls hideLoading on the view itself.
        view.createCancelableDialog(false);
        Observable vale = ApiClient.getApi().agreeFriendApply(value1, wechatId, ticket, value4)
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread());
        subscribe2(vale, new WechatAddCallback(this, value1, wechatId));
    }
}
