/*
 * Presenter bound to a FriendActionView that only passes the view to BasePresenter.
 */
package app.moments.presenter;

import app.base.BasePresenter;
import app.friend.view3.FriendActionView;

public class FriendCirclePresenter extends BasePresenter<FriendActionView> {
    public FriendCirclePresenter(FriendActionView view) {
        super(view);
    }

}
