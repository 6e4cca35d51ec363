package app.ui.callbacks;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.SyncMessageEvent;
import com.brinetra.apollo.ui.main.ui.MainActivity;

/**
 * Shows "收取中..." in the messages title while offline messages are synced, and the tab title
 * again once the sync ends.
 */
public class SyncMessageSubscriber extends SafeObserver<SyncMessageEvent> {
    public final MainActivity activity;

    public SyncMessageSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(SyncMessageEvent event) {
        activity.refreshing = event.isSyncing();
        activity.updateTitle(0);
    }
}
