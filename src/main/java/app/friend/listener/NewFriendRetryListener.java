/*
 * On click, shows the "加载中" loading state on the activity's empty-state view when one exists. It
 * then asks the presenter to load the new-friends list with personalId 0 and null fromWechatId and
 * ticket.
 */
package app.friend.listener;

import android.view.View;

import com.brinetra.apollo.ui.friend.ui.NewFriendActivity;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

public final class NewFriendRetryListener implements View.OnClickListener {
    public final NewFriendActivity activity;

    @Override
    public final void onClick(View it) {
        LoadingView loadingView = NewFriendActivity.getEmptyStateView(activity);
        if (loadingView != null) {
            loadingView.showLoading("加载中", R.mipmap.wuhuihua);
        }

        NewFriendActivity.getMvpPresenter(activity).loadNewFriends(0L,null, null);
    }

    public  NewFriendRetryListener(NewFriendActivity activity) {
        this.activity=activity;
    }
}
