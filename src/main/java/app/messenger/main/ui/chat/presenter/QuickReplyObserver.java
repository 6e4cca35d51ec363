/*
 * Wraps the quick replies from QuickReplyPresenter in one Page for the view, or passes a failure's
 * code and message to showError.
 */
package app.messenger.main.ui.chat.presenter;

import app.net.callback.ApiObserver;

import com.brinetra.apollo.bean.Page;
import com.brinetra.apollo.bean.QuickReplyBean;

import java.util.List;

public final class QuickReplyObserver extends ApiObserver<List<? extends QuickReplyBean>> {
    public final QuickReplyPresenter presenter;

    public QuickReplyObserver(QuickReplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<? extends QuickReplyBean> model) {
        Page page = new Page<>();
        page.setList(model);
        // Total, index and size are fixed at 20, 1 and 20 whatever the list holds: 5 replies still
        // report 20 in total on page 1.
        page.setTotalCount(20);
        page.setPageIndex(1);
        page.setPageSize(20);
        presenter.view.showPage(page);
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.showError(code, msg);
    }
}
