/*
 * On click, shows the loading view and starts a one-shot timer. When the timer fires,
 * GroupQrRefreshConsumer asks the presenter to reload the group code.
 */
package app.friend.listener;

import android.view.View;

import app.net.schedule.SchedulerTransformers;

import com.brinetra.apollo.R;
import com.brinetra.apollo.ui.friend.ui.GroupQRCodeActivity;
import com.brinetra.apollo.widget.LoadingView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class GroupQrClickListener implements View.OnClickListener {
   public final GroupQRCodeActivity activity;

   public GroupQrClickListener(GroupQRCodeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ((LoadingView) activity.findViewCache(R.id.loading)).showLoadingView();
      // reload the group QR code after five seconds
      Observable timer = Observable.timer(5L, TimeUnit.SECONDS);
      // Each click subscribes a new timer, so several quick clicks lead to several reloads; the
      // subscription is passed through the activity's lifecycle transformer.
      timer.compose(SchedulerTransformers.bindToLifecycle(activity)).subscribe(new GroupQrRefreshConsumer(this));
   }
}
