/*
 * Consumer for MomentsListEvent on RxBus. It shows the received moments and cancels the pending
 * request timeout of MomentsPresenter.
 */
package app.moments.presenter;

import app.friend.view3.FriendCircleView;

import com.brinetra.apollo.bean.event.MomentsListEvent;

import io.reactivex.functions.Consumer;

public class MomentsListConsumer implements Consumer<MomentsListEvent> {
    public final MomentsPresenter presenter;
    public final FriendCircleView view;

    public MomentsListConsumer(MomentsPresenter presenter, FriendCircleView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void accept(MomentsListEvent event) throws Exception {
        view.onCirclesLoaded(event.getFriendCircleBeans());
        // Disposing the timer stops TimeoutConsumer from reporting "请求超时" after the list has
        // already arrived.
        if (presenter.timeoutSubscription != null) {
            presenter.timeoutSubscription.dispose();
        }
    }

}
