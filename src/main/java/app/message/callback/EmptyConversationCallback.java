/*
 * Picks which empty state the conversation screen shows, based on a count delivered on success.
 */
package app.message.callback;

import android.content.Intent;
import android.view.View;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.ui.friend.ui.GetCustomerActivity;
import com.brinetra.apollo.ui.message.ui.ConversationFragment;
import com.wechatgj.app.R;

public class EmptyConversationCallback extends SuccessObserver<Integer> {

    public final ConversationFragment fragment;

    public EmptyConversationCallback(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Integer integer) {

        // A count of 0 gets the empty view with a button that opens GetCustomerActivity. Any other
        // count, such as 4, gets the plain empty view with the common image and no action.
        if (integer == 0) {
            fragment.loadingView.showEmptyWithButton("当前暂无会话", "去领取客户", (View v) -> {
                Intent intent = new Intent();
                intent.setClass(fragment.getContext(), GetCustomerActivity.class);
                fragment.startActivity(intent);
            });
        } else {
            fragment.loadingView.showEmpty("当前暂无会话", R.mipmap.common_empty_img);
        }
    }
}
