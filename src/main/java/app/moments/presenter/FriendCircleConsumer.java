/*
 * RxJava consumer that MomentsPresenter.attachView subscribes to FriendCircleBean events on RxBus,
 * handing each event to the view.
 */
package app.moments.presenter;

import app.friend.view3.FriendCircleView;

import com.brinetra.apollo.bean.FriendCircleBean;

import io.reactivex.functions.Consumer;

public class FriendCircleConsumer implements Consumer<FriendCircleBean> {
    public final MomentsPresenter presenter;
    public final FriendCircleView view;

    public FriendCircleConsumer(MomentsPresenter presenter, FriendCircleView view) {
        this.presenter = presenter;
        this.view = view;
    }

    /**
     * Forwards the bean unchanged to onCircleLoaded on the view captured at attach time, not on
     * presenter.view.
     */
    @Override
    public void accept(FriendCircleBean bean) throws Exception {
        view.onCircleLoaded(bean);
    }
}
