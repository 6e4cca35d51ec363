/*
 * Unpacks the two-list RxResult built by FriendIdsMapper and passes both lists to the view's
 * showFriendPair.
 */
package app.chat.presenter;

import app.friend.view2.GroupSendRecordView;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.RxResult;

import java.util.List;

public final class FriendsLoadedCallback extends SuccessObserver {

    public final FriendPresenter presenter;

    public FriendsLoadedCallback(FriendPresenter friendPresenter) {
        this.presenter = friendPresenter;
    }

    public void onSuccess(RxResult<List<FriendBean>> o) {
        GroupSendRecordView view = this.presenter.view;
        // Index 0 holds the friends queried by id and index 1 the records found by their personal
        // ids; swapping them would swap showFriendPair's arguments.
        List list = o.getDatas()[0];
        List list2 = o.getDatas()[1];
        view.showFriendPair(list, list2);
    }

    @Override
    public void onSuccess(Object o) {
        onSuccess((RxResult) o);
    }

}
