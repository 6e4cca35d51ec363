/*
 * Shows an error text from the event as a toast when it concerns the chat that is currently open.
 */
package app.message.callback;

import app.net.observer.SafeObserver;
import app.util.ToastUtils;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.CommonToastBean;
import com.brinetra.apollo.ui.message.ui.ChatActivity;

public class CommonToastObserver extends SafeObserver<CommonToastBean> {
    public final ChatActivity activity;

    @Override
    public void accept(CommonToastBean toastBean) {
        // 通用消息提示
        if (ChatActivity.chatType == 1 && toastBean.getFriendsId() != 0
                && ChatActivity.targetId == toastBean.getFriendsId()
                || ChatActivity.chatType == 2 && toastBean.getClusterId() != 0
                && ChatActivity.targetId == toastBean.getClusterId()) {
            // The test splits into two cases. One is chat type 1 with a nonzero friend id equal to
            // the target; the other is chat type 2 with a nonzero cluster id equal to the target.
            // The zero checks stop a bean lacking the id from matching a target of 0.
            ToastUtils.showToast(BrineTraApplication.getContext(), toastBean.getErrorMsg());
        }
    }

    public CommonToastObserver(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
