/*
 * View callbacks that receive one friend's detail bean, or a string for an error or a message.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.FriendDetailBean;

public interface FriendDetailView extends DialogProvider {

    void showFriendDetail(FriendDetailBean friendDetailBean);

    void showDetailError(String error);

    void showDetailMessage(String m);

}
