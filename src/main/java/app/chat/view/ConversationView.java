package app.chat.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.Conversation;

import java.util.List;

/**
 * Screen contract for the conversation list, with dialog support from DialogProvider.
 */
public interface ConversationView extends DialogProvider {

	/**
	 * 展示搜索框提示
	 *
	 * @param title title
	 */
	void showSearchHint(String title);

	/**
	 * 显示会话消息
	 *
	 * @param conversations 会话集合
	 */
	void showConversations(List<? extends Conversation> conversations);

}
