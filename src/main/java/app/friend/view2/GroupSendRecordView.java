/*
 * Contract for a group-send record screen. A presenter pushes toasts, a pair of friend lists and a
 * page of records through it, and it inherits dialog support from DialogProvider.
 */
package app.friend.view2;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GroupSendRecordBean;
import com.brinetra.apollo.bean.Page;

import java.util.List;

/**
 * 描述: 群发记录
 */
public interface GroupSendRecordView extends DialogProvider {
    void showToast(String msg);

    /**
     * Takes two separate lists, friends first and customers second, both typed as FriendBean.
     */
    void showFriendPair(List<? extends FriendBean> friendBeans, List<? extends FriendBean> customerBeans);

    /**
     * Receives a whole Page wrapper rather than a bare list.
     */
    void showGroupSendRecords(Page<GroupSendRecordBean> page);
}
