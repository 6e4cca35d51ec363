/*
 * Loads a customer's detail from the server for the friend detail screen, either for an existing
 * friend or for a chat room member. Both paths open a cancelable dialog directly and use
 * subscribe2, leaving dismissal to their callbacks.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.friend.view.FriendDetailView;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;

public class FriendAddPresenter extends BasePresenter<FriendDetailView> {
    public FriendAddPresenter(FriendDetailView view) {
        super(view);
    }

    /**
     * Sends the friend's id with an empty WeChat id. The original FriendBean goes to
     * FriendDetailSyncCallback along with the fetched detail.
     */
    public void addFriend(FriendBean friendBean) {
        view.createCancelableDialog(true);
        subscribe2(ApiClient.getApi()
                        .getCustomerDetail(friendBean.getFriendsId(), "")
                        .compose(ResponseTransformers.resultTransformer())
                        .compose(SchedulerTransformers.ioToMainThread()),
                new FriendDetailSyncCallback(this, friendBean));
    }

    public void addGroupMember(final GroupMemberBean currentFriend) {
        view.createCancelableDialog(true);

        subscribe2(ApiClient.getApi()
                        .getCustomerDetail(currentFriend.getFriendId(), currentFriend.getWechatId())
                        .compose(ResponseTransformers.resultTransformer())
                        .flatMap(friendBean -> {
                            // Store the member locally when it is an assigned friend
                            if (friendBean.isFriend() && friendBean.getIsAssignUser() == 1) {
                                // The insert needs both conditions: isFriend must be true and
                                // getIsAssignUser must be exactly 1. In every case the detail is
                                // still emitted to FriendDetailCallback.
                                AppDatabase.getInstance().getFriendDao().insert(friendBean.parseFriendBean());
                            }

                            return Observable.just(friendBean);
                        })
                        .compose(SchedulerTransformers.ioToMainThread()),
                new FriendDetailCallback(this));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
