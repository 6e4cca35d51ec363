/*
 * Callbacks a view implements to receive a loaded friend list, error text and tip text.
 */
package app.friend.view3;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

public interface FriendListView extends DialogProvider {
    void onFriendsLoaded(List<FriendBean> list);

    void showError(String str);

    void showTip(String str);
}
