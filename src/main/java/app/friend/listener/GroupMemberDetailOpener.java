/*
 * Opens the detail screen for a group member bean received on success, starting from the stored
 * context.
 */
package app.friend.listener;

import android.content.Context;
import android.content.Intent;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.GroupMemberBean;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;

public final class GroupMemberDetailOpener extends SuccessObserver<GroupMemberBean> {
   public final Context context;

   public GroupMemberDetailOpener(Context context) {
      super();
      this.context = context;
   }

   @Override
   public void onSuccess(GroupMemberBean groupMemberBean) {
      Intent intent = new Intent(context, DetailActivity.class);
      // A group member goes under the same "data" key that the other openers use for friend beans.
      intent.putExtra("data", groupMemberBean);
      context.startActivity(intent);
   }
}
