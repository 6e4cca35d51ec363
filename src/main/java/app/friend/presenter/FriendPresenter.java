/*
 * Loads the current user's personal accounts into the friend list and sends two kinds of friend
 * request, each behind a dialog the view creates. Loading refreshes the local friend table from
 * the server. On any error in the request or the refresh, it falls back to what the table already
 * holds. Both request methods deliver on the main thread and differ only in the API call and the
 * callback.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.friend.view.FriendListView;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class FriendPresenter extends BasePresenter<FriendListView> {

    public FriendPresenter(FriendListView listView) {
        super(listView);
    }
    @Override
    public void detachView() {
        super.detachView();
    }

    public void loadFriends() {
        Observable<List<FriendBean>> listObservable = ApiClient.getApi().getPersonals(UserSession
                .getInstance().getUser().getUserId(), 0)
                .compose(ResponseTransformers.resultTransformer())
                .flatMap(new Function<List<FriendBean>, ObservableSource<List<FriendBean>>>() {
                    @Override
                    public ObservableSource<List<FriendBean>> apply(List<FriendBean> friendBeans) throws Exception {
                        // Every returned entry is marked type 2 with status 0 before saving, so
                        // the stored rows are exactly the kind the delete below removes.
                        for (FriendBean bean: friendBeans) {
                            bean.setType(2);
                            bean.setCStatus(0);
                        }
                        // Replaces the type 2 snapshot by removing all stored type 2 rows and then
                        // inserting the new list, while rows of other types are kept. Example: 5
                        // rows stored and 3 returned leaves 3.
                        AppDatabase.getInstance().getFriendDao().deleteByType(2);
                        AppDatabase.getInstance().getFriendDao().insertAll(friendBeans);
                        return Observable.just(friendBeans);
                    }
                })
                .onErrorReturn(new Function<Throwable, List<FriendBean>>() {
                    @Override
                    public List<FriendBean> apply(Throwable throwable) throws Exception {
                        return AppDatabase.getInstance().getFriendDao().observeGroups().blockingFirst();
                    }
                });
        // subscribeWithDialog runs it on the io scheduler and delivers on the main thread.
        this.subscribeWithDialog(this.view.createCancelableDialog(false), listObservable, new FriendListCallback(this));
    }

    public void sendFriendRequest(long personalId, String wechatName, String message) {
        // The merchant id comes from the signed-in user held in the session.
        Observable wrapper = ApiClient.getApi().addFriend(personalId, wechatName, message, UserSession.getInstance().getUser().getMerchantId()).compose(ResponseTransformers.responseTransformer(false))
                .compose(SchedulerTransformers.ioToMainThread());
        this.subscribeWithDialog(this.view.createCancelableDialog(false), wrapper, new FriendOpCallback(this));
    }

    public void addFriendWithId(long personalId, long chatroomId, String friendId, String message) {
        // Adds a chat-room member, named by its friend id, through the chat-room member API. The
        // empty string and 0 are passed through as they are.
        Observable wrapper = ApiClient.getApi().addChatroomMember(personalId, friendId,
                message, "", 0, chatroomId, UserSession.getInstance().getUser().getMerchantId())
                .compose(ResponseTransformers.responseTransformer(false))
                .compose(SchedulerTransformers.ioToMainThread());
        this.subscribeWithDialog(this.view.createCancelableDialog(false), wrapper, new FriendAddCallback(this));
    }
}
