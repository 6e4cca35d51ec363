package app.ui.callbacks;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.ui.main.ui.MainActivity;

/**
 * Stores the stored conversations' unread count and redraws the messages title dot.
 */
public class UnreadCountCallback extends SafeObserver<Integer> {
    public final MainActivity activity;

    public UnreadCountCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer count) {
        activity.unreadCount = count;
        // The title is set again first, so a dot from an earlier count does not stay.
        activity.updateTitle(0);
    }
}
