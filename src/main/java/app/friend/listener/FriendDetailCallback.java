/*
 * On a successful friend lookup, fills in a DetailActivity. The returned FriendBean is set on the
 * activity first, and then the remark from the FriendDetailBean given at construction is applied.
 */
package app.friend.listener;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendDetailBean;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;

public class FriendDetailCallback extends SuccessObserver<FriendBean> {

    public final FriendDetailBean detailBean;
    public final DetailActivity activity;

    public FriendDetailCallback(DetailActivity activity,FriendDetailBean detailBean) {
        this.activity=activity;
        this.detailBean=detailBean;
    }

    @Override
    public void onSuccess(FriendBean data) {
        DetailActivity.setFriend(activity,data);
        DetailActivity.applyRemark(activity,detailBean);

    }
}
