/*
 * View callbacks that receive a list of friend beans, or a string for a message or a failure.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

public interface FriendListView extends DialogProvider {

    void showMessage(String message);

    void showFriends(List<FriendBean> friendBeans);

    void showFailure(String s);

}
