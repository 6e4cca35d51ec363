/*
 * View contract for picking conversations: it shows the selected ids as a title string and the
 * selected conversations, and it hides loading.
 */
package app.chat.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.Conversation;

import java.util.List;

public interface ConversationPickerView extends DialogProvider {

	/**
	 * 显示已选中的会话ID
	 *
	 * @param conversationIds 会话ID
	 */
	void showSelectedTitle(String conversationIds);

	/**
	 * 显示已选中的会话
	 *
	 * @param selectedConversations 会话
	 */
	void showSelectedConversations(List<Conversation> selectedConversations);

	void hideLoading();

}
