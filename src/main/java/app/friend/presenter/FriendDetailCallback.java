/*
 * Shows a friend's detail fetched from the server and closes the presenter dialog when loading
 * ends. When a source account is present, it is first tagged with type 2 and the detail's own
 * personal id. Errors go to showDetailError.
 */
package app.friend.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.FriendDetailBean;

public class FriendDetailCallback extends ApiObserver<FriendDetailBean> {

    public final FriendAddPresenter presenter;

    public FriendDetailCallback(FriendAddPresenter friendAddPresenter) {
        this.presenter = friendAddPresenter;
    }

    @Override
    public void onSuccess(FriendDetailBean friendDetailBean) {
        // The source info is only adjusted in memory here and is never saved, unlike in the sync
        // callback.
        if (friendDetailBean.getSourceWechatInfo() != null) {
            friendDetailBean.getSourceWechatInfo().setType(2);
            friendDetailBean.getSourceWechatInfo().setPersonalId(friendDetailBean.getPersonalId());
        }
        presenter.view.showFriendDetail(friendDetailBean);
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
