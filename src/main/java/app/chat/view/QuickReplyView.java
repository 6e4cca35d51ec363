/*
 * View contract for quick replies, with every method inherited from PageView typed to
 * QuickReplyBean.
 */
package app.chat.view;

import app.base.view.PageView;

import com.brinetra.apollo.bean.QuickReplyBean;

public interface QuickReplyView extends PageView<QuickReplyBean> {
}
