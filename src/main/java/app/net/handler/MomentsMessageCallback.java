package app.net.handler;

import app.net.observer.SafeObserver;
import app.util.RxBus;

import com.brinetra.apollo.bean.event.NewMomentsMessageEvent;

/**
 * Forwards the new moments message count to listeners as an event.
 */
public final class MomentsMessageCallback extends SafeObserver<Integer> {
    @Override
    public void accept(Integer response) {
        RxBus.getInstance().post(new NewMomentsMessageEvent(response));
    }
}
