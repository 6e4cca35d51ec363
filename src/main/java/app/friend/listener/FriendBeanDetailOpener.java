/*
 * Starts the detail screen for a friend bean received on success, with the bean placed under the
 * "data" extra.
 */
package app.friend.listener;

import android.content.Context;
import android.content.Intent;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;

public final class FriendBeanDetailOpener extends SuccessObserver<FriendBean> {
   public final Context context;

   public FriendBeanDetailOpener(Context context) {
      super();
      this.context = context;
   }

   @Override
   public void onSuccess(FriendBean friendBean) {
      Intent intent = new Intent(context, DetailActivity.class);
      intent.putExtra("data", friendBean);
      // No FLAG_ACTIVITY_NEW_TASK is added, so on Android the context passed in must be an
      // activity for this start to work.
      context.startActivity(intent);
   }
}
