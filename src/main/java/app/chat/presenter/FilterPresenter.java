/*
 * Sends the user's two message-tip filter flags to the server and reports the outcome through
 * NoticeCallback, which passes the returned string or the error message to FriendView.
 */
package app.chat.presenter;

import android.app.Dialog;

import app.base.BasePresenter;

import app.friend.view2.FriendView;

import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.UserSession;

public final class FilterPresenter extends BasePresenter<FriendView> {

	public FilterPresenter(FriendView mvpView) {
		super(mvpView);
	}

	public final void loadFiltered(boolean isFilterFriendChat, boolean isFilterFriendOrChatroomTips) {
		// The dialog is created first so that it can be passed to subscribeWithDialog along with
		// the request.
		Dialog dialog = view.createCancelableDialog(false);
		subscribeWithDialog(dialog, ApiClient.getApi().setMessageTips(UserSession.getInstance().getUser().getUserId(),
				isFilterFriendChat, isFilterFriendOrChatroomTips)
				.compose(ResponseTransformers.<String>responseTransformer(false))
				.compose(SchedulerTransformers.<String>ioToMainThread()),
				new NoticeCallback(this));
	}

}
