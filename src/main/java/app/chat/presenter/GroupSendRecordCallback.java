/*
 * Shows the page of group-send records loaded by FriendPresenter.loadRecords, or a toast with the
 * error message.
 */
package app.chat.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.GroupSendRecordBean;
import com.brinetra.apollo.bean.Page;

public final class GroupSendRecordCallback extends ApiObserver<Page<GroupSendRecordBean>> {

    public final FriendPresenter presenter;

    public GroupSendRecordCallback(FriendPresenter friendPresenter) {
        this.presenter = friendPresenter;
    }

    @Override
    public void onSuccess(Page<GroupSendRecordBean> model) {
        this.presenter.view.showGroupSendRecords(model);
    }

    /**
     * Empty override: loadRecords creates no dialog, so nothing is dismissed when loading ends.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void onFailure(int code, String msg) {
        this.presenter.view.showToast(msg);
    }

}
