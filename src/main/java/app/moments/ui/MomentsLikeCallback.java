/*
 * Network observer for a like attempt on the moment at a fixed list position. On success it
 * applies the like to that position. On error it keeps the base handling and then tells the user,
 * by toast, that liking is not allowed.
 */
package app.moments.ui;

import app.net.observer.SuccessObserver;
import app.util.ToastUtils;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.moments.ui.MomentsFragment;

public class MomentsLikeCallback extends SuccessObserver<FriendBean> {

	public final MomentsFragment fragment;
	public final int position;

	public MomentsLikeCallback(MomentsFragment momentsFragment, int momentsPosition){
		super();
		fragment = momentsFragment;
		position = momentsPosition;
	}

	@Override
	public void onSuccess(FriendBean friendBean) {
		// The position is captured when the request is made, so a list that changes before the
		// response arrives may receive the like on a different row.
		MomentsFragment.likeMomentFor(fragment, position);
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		ToastUtils.showToast(fragment.getContext(),"客户尚未分配给到你，无法点赞");
	}
}
