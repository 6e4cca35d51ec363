/*
 * Passes the quick reply groups loaded by QuickReplyGroupPresenter to the view, or on failure
 * passes the code and message to showGroupResult instead.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.QuickReplyGroupBean;

import java.util.List;

public final class QuickReplyGroupObserver extends ApiObserver<List<? extends QuickReplyGroupBean>> {
    public final QuickReplyGroupPresenter presenter;

    public QuickReplyGroupObserver(QuickReplyGroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showGroupResult(code, msg);
    }

    @Override
    public void onSuccess(List<? extends QuickReplyGroupBean> t) {
        presenter.view.showGroups(t);
    }
}
