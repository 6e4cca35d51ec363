/*
 * Presenter bound to a FriendSearchView that only passes the view to BasePresenter.
 */
package app.moments.presenter;

import app.base.BasePresenter;
import app.friend.view3.FriendSearchView;

public class FriendCircleBase extends BasePresenter<FriendSearchView> {
    public FriendCircleBase(FriendSearchView view) {
        super(view);
    }
}
