/*
 * Loads the quick replies of one group from the server, passes them through resultTransformer and
 * ioToMainThread, and hands the list to QuickReplyObserver, which shows it as one page.
 */
package app.messenger.main.ui.chat.presenter;

import app.base.presenter.AbstractPresenter;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.chat.view.QuickReplyView;

import com.brinetra.apollo.bean.QuickReplyBean;

public final class QuickReplyPresenter extends AbstractPresenter<QuickReplyView, QuickReplyBean> {
    public QuickReplyPresenter(QuickReplyView mvpView) {
        super(mvpView);
    }


    public final void loadQuickReplies(int groupId) {
        subscribe(ApiClient.getApi().getQuickReplyList(groupId).compose(ResponseTransformers.resultTransformer()).compose(SchedulerTransformers.ioToMainThread()), new QuickReplyObserver(this));
    }
}
