/*
 * Network observer that opens the fragment's comment popup once the server answers with success.
 * On error it keeps the base handling and then tells the user, by toast, that commenting is not
 * allowed.
 */
package app.moments.ui;

import app.net.observer.SuccessObserver;
import app.util.ToastUtils;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.moments.ui.MomentsFragment;

public class MomentsCommentRefreshCallback extends SuccessObserver<FriendBean> {

	public final MomentsFragment fragment;

	public MomentsCommentRefreshCallback(MomentsFragment momentsFragment){
		fragment = momentsFragment;
	}

	@Override
	public void onSuccess(FriendBean friendBean) {
		// The popup is anchored to the fragment's activity and root view. This assumes the
		// fragment is still attached when the response arrives.
		MomentsFragment.getCommentPopup(fragment).show3(fragment.getActivity(),
				fragment.getView());
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		ToastUtils.showToast(fragment.getContext(),"客户尚未分配给到你，无法评论");
	}
}
