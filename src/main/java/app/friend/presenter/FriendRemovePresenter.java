/*
 * Sends the assign request for a friend of a personal account, with a comment, behind the view's
 * dialog. On success, FriendDeleteCallback updates and cleans up the friend locally. On failure,
 * it reports the code and message.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.friend.view.ReasonView;

import com.brinetra.apollo.bean.FriendBean;

import io.reactivex.Observable;

public final class FriendRemovePresenter extends BasePresenter<ReasonView> {

    public FriendRemovePresenter(ReasonView reasonView) {
        super(reasonView);
    }

    public final void removeFriend(long personalId, FriendBean removerFriendBean, String comment) {
        Observable wrapper = ApiClient.getApi()
                .assignFriend(personalId, removerFriendBean.getFriendsId(), comment)
                .compose(ResponseTransformers.responseTransformer(false))
                .compose(SchedulerTransformers.ioToMainThread());
        this.subscribeWithDialog(this.view.createCancelableDialog(false), wrapper, new FriendDeleteCallback(this, removerFriendBean));
    }
}
