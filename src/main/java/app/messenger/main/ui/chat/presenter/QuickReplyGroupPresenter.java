/*
 * Loads a merchant's quick reply groups from the server, passes the response through
 * resultTransformer and ioToMainThread, and hands the list to QuickReplyGroupObserver.
 */
package app.messenger.main.ui.chat.presenter;

import app.base.BasePresenter;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.chat.view.QuickReplyGroupView;

public final class QuickReplyGroupPresenter extends BasePresenter<QuickReplyGroupView> {
    public QuickReplyGroupPresenter(QuickReplyGroupView mvpView) {
        super(mvpView);
    }

    public final void loadQuickReplyGroups(int merchantId) {
        subscribe(ApiClient.getApi().getQuickReplyGroups(merchantId).compose(ResponseTransformers.resultTransformer()).compose(SchedulerTransformers.ioToMainThread()), new QuickReplyGroupObserver(this));
    }
}
