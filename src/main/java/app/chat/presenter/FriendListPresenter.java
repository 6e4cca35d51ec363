/*
 * Loads friends from the local database rather than the API and passes them to FriendListCallback,
 * after running the DAO stream through ioToMainThread so that the callback can update the view.
 */
package app.chat.presenter;

import app.base.BasePresenter;

import app.chat.db.FriendDao;

import app.friend.view2.FriendListView;

import app.net.schedule.SchedulerTransformers;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.dao.AppDatabase;

import java.util.List;

public final class FriendListPresenter extends BasePresenter<FriendListView> {

	public FriendListPresenter(FriendListView mvpView) {
		super(mvpView);
	}

	/**
	 * 加载好友列表
	 */
	public final void loadFriends() {
		FriendDao friendDao = AppDatabase.getInstance().friendDao();
		subscribe(friendDao.observeTypeOneFriends()
				.compose(SchedulerTransformers.<List<FriendBean>>ioToMainThread()), new FriendListCallback(this));
	}

}
