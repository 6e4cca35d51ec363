package app.friend.presenter;

import app.net.callback.ApiObserver;
import app.util.ToastUtils;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

/**
 * Shows the fetched friend list on the view and reports failures as a toast through the
 * application context. When loading finishes, it runs the base hide logic and then dismisses the
 * presenter dialog.
 */
public class FriendListCallback extends ApiObserver<List<FriendBean>> {

    public final FriendPresenter presenter;

    public FriendListCallback(FriendPresenter friendPresenter) {
        this.presenter = friendPresenter;
    }

    @Override
    public void onSuccess(List<FriendBean> friendBeans) {
        presenter.view.showFriends(friendBeans);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtils.showToast(BrineTraApplication.getContext(), errMsg);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        presenter.view.dismissPresenterDialog();
    }
}
