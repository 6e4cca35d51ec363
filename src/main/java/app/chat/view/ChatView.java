package app.chat.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.Message;

import java.util.List;

/**
 * Screen contract for a single chat; implementations are driven by a presenter and must also
 * supply dialogs through DialogProvider.
 */
public interface ChatView extends DialogProvider {

	void showLoading(boolean cancelable);

	void hideLoading();

	void scrollToBottom();

	void clearMessages();

	/**
	 * 处理发送结果
	 *
	 * @param id     id
	 * @param result result content
	 */
	void showResult(int id, String result);

	/**
	 * 通知
	 *
	 * @param result 结果
	 */
	void showNotice(String result);

	/**
	 * 展示多条消息
	 *
	 * @param messages 消息
	 */
	void showFriendMessages(FriendBean friendBean, Object data, List<Message> messages);

	/**
	 * Appends one message, unlike showFriendMessages which replaces the shown set.
	 */
	void showMessage(Message message);

	/**
	 * Adds an older page of messages to those already shown.
	 */
	void showMoreMessages(List<Message> messages);

	/**
	 * 展示用户名
	 *
	 * @param userName 用户
	 */
	void showUserName(String userName);

	/**
	 * 弹出 Toast 提示
	 *
	 * @param msg 信息
	 */
	void showToast(String msg);

	/**
	 * 修改标题
	 *
	 * @param title 标题
	 */
	void showTitle(String title);

}
