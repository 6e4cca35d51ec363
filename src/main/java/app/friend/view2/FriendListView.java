package app.friend.view2;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

/**
 * View that lists friends and shows short notices to the user.
 */
public interface FriendListView extends DialogProvider {
    /**
     * 显示好友列表
     *
     * @param friendBeans 好友列表
     */
    void showFriends(List<? extends FriendBean> friendBeans);

    /**
     * 显示提示信息
     *
     * @param msg 提示信息
     */
    void showNotice(String msg);
}
