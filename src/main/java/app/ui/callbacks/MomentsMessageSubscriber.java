package app.ui.callbacks;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.NewMomentsMessageEvent;
import com.brinetra.apollo.ui.main.ui.MainActivity;

/**
 * Shows the unread moments messages count on the moments tab (index 2).
 */
public class MomentsMessageSubscriber extends SafeObserver<NewMomentsMessageEvent> {
    public final MainActivity activity;

    public MomentsMessageSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(NewMomentsMessageEvent event) {
        activity.bottomTabs.setMessageNumber(2, event.getMsgCount());
    }
}
