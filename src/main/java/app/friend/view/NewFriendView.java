/*
 * View callbacks for new friend requests: a single-request callback with a long row count, a list
 * callback that accepts a list of any NewFriendBean subtype, and two error callbacks that each
 * carry an int code.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.NewFriendBean;

import java.util.List;

public interface NewFriendView extends DialogProvider {

    void showNewFriendRequest(long rows, String action, String detail);

    void showNewFriendRequests(long id, String result, String prompt, List<? extends NewFriendBean> friendBeans);

    void onNewFriendError(int code, String error);

    void onNewFriendFailure(int code, String message);
}
