/*
 * Presenter whose one action, enableAutoSync, calls logout(true) on the UserSession instance; the
 * MomentsView it takes is handed straight to BasePresenter.
 */
package app.chat.presenter;

import app.base.BasePresenter;

import app.friend.view2.MomentsView;

import app.util.UserSession;

public final class ChatSettingPresenter extends BasePresenter<MomentsView> {

    public ChatSettingPresenter(MomentsView momentsView) {
        super(momentsView);
    }

    public final void enableAutoSync() {
        UserSession.getInstance().logout(true);
    }

}
