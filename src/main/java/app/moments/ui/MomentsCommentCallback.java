/*
 * Network observer for a comment attempt on the moment at a fixed list position. On success it
 * opens the comment input for that position. On error it keeps the base handling and then tells
 * the user, by toast, that commenting is not allowed.
 */
package app.moments.ui;

import app.net.observer.SuccessObserver;
import app.util.ToastUtils;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.ui.moments.ui.MomentsFragment;

public class MomentsCommentCallback extends SuccessObserver<FriendBean> {

    public final MomentsFragment fragment;
    public final int position;

    public MomentsCommentCallback(MomentsFragment fragment, int position) {
        super();
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(FriendBean friendBean) {
        MomentsFragment.openCommentInputFor(fragment, position);
    }

    @Override
    public void onError(Throwable e) {
        // The base onError runs first, so the toast is added to its handling rather than replacing
        // it.
        super.onError(e);
        ToastUtils.showToast(fragment.getContext(), "客户尚未分配给到你，无法评论");
    }
}
