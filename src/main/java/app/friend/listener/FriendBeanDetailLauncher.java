/*
 * When a friend bean arrives on success, opens the detail screen from the stored context and
 * passes the bean under the "data" extra.
 */
package app.friend.listener;

import android.content.Context;
import android.content.Intent;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;

public final class FriendBeanDetailLauncher extends SuccessObserver<FriendBean> {
   public final Context context;

   public FriendBeanDetailLauncher(Context context) {
      super();
      this.context = context;
   }

   @Override
   public void onSuccess(FriendBean friendBean) {
      Intent intent = new Intent(context, DetailActivity.class);
      // This is the same "data" key that the group member opener uses for its bean.
      intent.putExtra("data", friendBean);
      context.startActivity(intent);
   }
}
