package app.chat.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.QuickReplyGroupBean;

import java.util.List;

/**
 * Screen contract for quick-reply groups; group operations report back through showGroupResult.
 */
public interface QuickReplyGroupView extends DialogProvider {

	/**
	 * 显示结果
	 *
	 * @param code code
	 * @param msg  message
	 */
	void showGroupResult(int code, String msg);

	/**
	 * 展示常用回复分组
	 *
	 * @param groups 分组
	 */
	void showGroups(List<? extends QuickReplyGroupBean> groups);

}
