/*
 * Takes a fresh friend detail from the server and shows it. When visible fields differ, it first
 * brings the locally held friend up to date and saves its source account. Both database writes run
 * on the io scheduler. Only the friend update reports back, through FriendUpdateCallback on the
 * main thread, which broadcasts the change.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;
import app.net.schedule.SchedulerTransformers;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendDetailBean;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class FriendDetailSyncCallback extends ApiObserver<FriendDetailBean> {

    public final FriendAddPresenter presenter;
    /**
     * The local friend, compared against the server detail and updated in place;
     * FriendUpdateCallback reads it to build its event.
     */
    public final FriendBean friend;


    public FriendDetailSyncCallback(FriendAddPresenter friendAddPresenter, FriendBean friend) {
        this.presenter = friendAddPresenter;
        this.friend = friend;
    }

    @Override
    public void onSuccess(FriendDetailBean newFriend) {
        // A save happens only if the nickname, show name or avatar URL differ. Example: identical
        // names but a new avatar URL still triggers the write.
        if (!friend.getNickName().equals(newFriend.getNickName()) || !friend.getShowName().equals(newFriend.getShowName())
                || !friend.getHeadImgUrl().equals(newFriend.getHeadImgUrl())) {
            // Nickname, remark and avatar URL are copied from the detail; the show name itself is
            // not assigned here.
            friend.setNickName(newFriend.getNickName());
            friend.setRemark(newFriend.getRemark());
            friend.setHeadImgUrl(newFriend.getHeadImgUrl());
            Observable
                    .fromCallable(new Callable<Long>() {
                        @Override
                        public Long call() throws Exception {
                            return AppDatabase.getInstance().getFriendDao().insert(friend);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerTransformers.mainScheduler())
                    .subscribe(new FriendUpdateCallback(this));
        }
        // The source info, when the detail has one, is marked as type 2 and given the detail's
        // personal id, then saved. The result is ignored.
        if (newFriend.getSourceWechatInfo() != null) {
            newFriend.getSourceWechatInfo().setType(2);
            newFriend.getSourceWechatInfo().setPersonalId(newFriend.getPersonalId());
            Observable
                    .fromCallable(new Callable<Long>() {
                        @Override
                        public Long call() throws Exception {
                            return AppDatabase.getInstance().getFriendDao()
                                    .insert(newFriend.getSourceWechatInfo());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
        // Called right away, without waiting for either write above to finish.
        presenter.view.showFriendDetail(newFriend);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        presenter.view.showDetailError(errMsg);
    }

    @Override
    public void hideLoading() {
        presenter.view.dismissPresenterDialog();
    }
}
