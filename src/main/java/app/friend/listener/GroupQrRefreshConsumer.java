/*
 * Acts as the timer callback that reloads the group code. It reads the chat room detail from the
 * owning listener's activity and passes that detail's personal id and cluster id to the presenter.
 */
package app.friend.listener;

import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.ui.friend.ui.GroupQRCodeActivity;

import app.friend.presenter.GroupQrCodePresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class GroupQrRefreshConsumer<T> implements Consumer<Long> {
   public final GroupQrClickListener owner;

   public GroupQrRefreshConsumer(GroupQrClickListener owner) {
      this.owner = owner;
   }

   /**
    * The tick value is not used; only the fact that the timer fired matters.
    */
   @Override
   public final void accept(Long t) {
      GroupQrCodePresenter groupQrCodePresenter = GroupQRCodeActivity.getPresenter(owner.activity);
      ChatRoomDetailBean chatRoomBean = owner.activity.getChatRoomDetail();
      // If the chat room detail is missing, this throws instead of loading. The detail is read
      // again before taking the cluster id, so the null check is applied to both reads.
      if (chatRoomBean == null) {
         Intrinsics.throwNpe();
         throw null;
      }
      else {
         long personalId = chatRoomBean.getPersonalId();
         chatRoomBean = owner.activity.getChatRoomDetail();
         if (chatRoomBean == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         else {
            groupQrCodePresenter.loadGroupQrCode(personalId, chatRoomBean.getClusterId());
         }
      }
   }
}
