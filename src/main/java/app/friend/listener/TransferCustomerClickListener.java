/*
 * Click handler on the transfer-customer chooser. It shows a loading indicator if the activity has
 * one, then asks the presenter to load departments.
 */
package app.friend.listener;

import android.view.View;

import com.brinetra.apollo.ui.friend.ui.ChooiceTransferCustomerActivity;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

public final class TransferCustomerClickListener implements View.OnClickListener {
   public final ChooiceTransferCustomerActivity activity;


   public TransferCustomerClickListener(ChooiceTransferCustomerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      LoadingView loading = ChooiceTransferCustomerActivity.getLoadingView(activity);
      // Without a loading view the department request is still sent, just with no indicator shown.
      if (loading != null)
         loading.showLoading("加载中", R.mipmap.wuhuihua);
      ChooiceTransferCustomerActivity.getPresenter(activity).loadDepartments();
   }
}
