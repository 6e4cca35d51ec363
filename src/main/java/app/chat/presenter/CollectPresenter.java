/*
 * Loads and deletes the current user's collected items through the API, with every request keyed
 * by the logged-in user's id. Each call unwraps the response with the result transformer, runs the
 * request through ioToMainThread and hands the outcome to a callback that updates CollectView.
 */
package app.chat.presenter;

import app.base.BasePresenter;

import app.friend.view2.CollectView;

import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.UserSession;

import com.brinetra.apollo.bean.CollectBean;
import com.brinetra.apollo.bean.Page;

public final class CollectPresenter extends BasePresenter<CollectView> {

	public CollectPresenter(CollectView mvpView) {
		super(mvpView);
	}

	/**
	 * 加载收藏
	 */
	public final void loadCollects(int type) {
		// The type is forwarded as given and 10 is always passed after it; CollectListCallback
		// receives the unwrapped Page.
		subscribe(ApiClient.getApi()
				.getCollectInfos(UserSession.getInstance().getUser().getUserId(),
						type, 10)
				.compose(ResponseTransformers.<Page<CollectBean>>resultTransformer())
				.compose(SchedulerTransformers.<Page<CollectBean>>ioToMainThread()),
				new CollectListCallback(this));
	}

	/**
	 * 删除收藏
	 */
	public final void deleteCollect(final int collectId) {
		// The dialog is created before the request starts, and CollectDeleteCallback.hideLoading
		// calls dismissPresenterDialog when loading ends.
		view.createCancelableDialog(false);
		subscribe(ApiClient.getApi()
				.deleteCollection(UserSession.getInstance().getUser().getUserId(), collectId)
				.compose(ResponseTransformers.<Boolean>resultTransformer())
				.compose(SchedulerTransformers.<Boolean>ioToMainThread()),
				new CollectDeleteCallback(this, collectId));
	}

}
