/*
 * Receives an Intent when an earlier step succeeds, points it at the add-customer screen, adds the
 * current group member's wechat id and cluster id as extras, and starts it from the detail screen.
 */
package app.friend.listener;

import android.content.Intent;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.ui.friend.ui.AddCustomerActivity;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;

public class DetailAddCustomerLauncher extends SuccessObserver<Intent> {
    public final DetailActivity activity;

    public DetailAddCustomerLauncher(DetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Intent intent) {
        // setClass replaces whatever target the incoming Intent had, and any extras it already
        // carries are kept.
        intent.setClass(activity, AddCustomerActivity.class);
        intent.putExtra("request_wechatid", DetailActivity.getGroupMember(this.activity).getWechatId());
        intent.putExtra("request_clusterid", DetailActivity.getGroupMember(this.activity).getClusterId());
        this.activity.startActivity(intent);
    }
}
