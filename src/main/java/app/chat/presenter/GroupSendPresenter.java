/*
 * Creates a group-send record on the server for one message sent to chosen friends and chat rooms.
 * sendGroupMessage flattens the recipients into parallel lists of ids, WeChat ids, nicknames and
 * copied upload beans, then posts them with the type, content and send id. SendMessageCallback
 * reports the outcome together with the Message passed in.
 */
package app.chat.presenter;

import app.base.BasePresenter;

import app.friend.view2.MessageView;

import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.UserSession;
import app.util.BeanUtils;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.bean.UploadGroupSendFriendBean;

import java.util.ArrayList;
import java.util.List;

public final class GroupSendPresenter extends BasePresenter<MessageView> {

	public GroupSendPresenter(MessageView mvpView) {
		super(mvpView);
	}

	/**
	 * 发送群发消息
	 *
	 * @param type        type
	 * @param content     content
	 * @param toFriends   好友
	 * @param toChatrooms 群聊
	 * @param sendId      ID
	 */
	public final void sendGroupMessage(final Message needSendOther, int type, String content,
						  List<? extends FriendBean> toFriends, List<? extends ChatRoomBean> toChatrooms,
						  long sendId) {
		// Returns before building any list when the view is null, so no request is made.
		if (view == null) return;
		ArrayList<Long> friendIds = new ArrayList<>();
		ArrayList<String> friendWechatIds = new ArrayList<>();
		ArrayList<String> friendNicknames = new ArrayList<>();
		ArrayList<UploadGroupSendFriendBean> uploadGroupSendFriendBeans = new ArrayList<>();
		// Each friend adds exactly one entry to all four lists, so position i in each list refers
		// to the same friend; an empty toFriends posts empty lists.
		for (FriendBean friendBean : toFriends) {
			friendIds.add(friendBean.getFriendsId());
			friendWechatIds.add(friendBean.getWechatId());
			friendNicknames.add(friendBean.getNickName());
			UploadGroupSendFriendBean uploadGroupSendFriendBean = new UploadGroupSendFriendBean();
			// A failed copy is only printed, and the bean is still added, possibly without the
			// copied values, so the upload list keeps one entry per friend.
			try {
				BeanUtils.copyProperties(friendBean, uploadGroupSendFriendBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			uploadGroupSendFriendBeans.add(uploadGroupSendFriendBean);
		}
		ArrayList<String> chatroomWxIds = new ArrayList<>();
		ArrayList<Long> chatroomClusterIds = new ArrayList<>();
		// Cluster ids and WeChat room ids are collected in the same order, one pair per chat room.
		for (ChatRoomBean chatRoomBean : toChatrooms) {
			chatroomClusterIds.add(chatRoomBean.getClusterId());
			chatroomWxIds.add(chatRoomBean.getWxChatroomId());
		}
		//群发：创建群发记录
		subscribe(ApiClient.getApi().addGroupSendingRecord(UserSession.getInstance().getUser().getUserId(), type, content,
				friendIds, chatroomWxIds, chatroomClusterIds, friendWechatIds, friendNicknames, sendId,
				uploadGroupSendFriendBeans).compose(ResponseTransformers.<String>responseTransformer(false))
				.compose(SchedulerTransformers.<String>ioToMainThread()),
				new SendMessageCallback(this, needSendOther));
	}

}
