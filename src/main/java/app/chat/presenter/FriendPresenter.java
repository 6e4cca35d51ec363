/*
 * Backs the group-send record screen with two independent loads: friends resolved from the local
 * database by id, and a page of the user's group-send records from the server. Each load ends in
 * its own callback, FriendsLoadedCallback or GroupSendRecordCallback, and each callback calls a
 * different method on GroupSendRecordView.
 */
package app.chat.presenter;

import app.base.BasePresenter;

import app.friend.view2.GroupSendRecordView;

import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupSendRecordBean;
import com.brinetra.apollo.bean.Page;
import com.brinetra.apollo.bean.RxResult;
import com.brinetra.apollo.dao.AppDatabase;

import java.util.List;

public final class FriendPresenter extends BasePresenter<GroupSendRecordView> {

	public FriendPresenter(GroupSendRecordView mvpView) {
		super(mvpView);
	}

	/**
	 * 更新好友信息
	 *
	 * @param friendIds 好友ID
	 */
	public final void loadFriendsByIds(List<Long> friendIds) {
		// flatMap through FriendIdsMapper turns each emitted friend list into an RxResult that
		// pairs the list with the matching personal records, so the callback receives both lists
		// together.
		subscribe(AppDatabase.getInstance().friendDao().observeFriendsByIds(friendIds)
				.flatMap(FriendIdsMapper.mapper).compose(SchedulerTransformers.<RxResult<List<FriendBean>>>ioToMainThread()), new FriendsLoadedCallback(this));
	}

	/**
	 * 加载群发记录
	 *
	 * @param pageNo   页码
	 * @param pageSize 页面大小
	 */
	public final void loadRecords(int pageNo, int pageSize) {
		// pageNo and pageSize go to the API unchanged, and the callback shows the whole Page.
		subscribe(ApiClient.getApi()
				.getGroupSendingRecords(UserSession.getInstance().getUser().getUserId(), pageNo, pageSize)
				.compose(ResponseTransformers.<Page<GroupSendRecordBean>>resultTransformer())
				.compose(SchedulerTransformers.<Page<GroupSendRecordBean>>ioToMainThread()),
				new GroupSendRecordCallback(this));
	}

}
