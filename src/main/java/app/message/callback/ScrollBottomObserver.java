/*
 * Runs after ChatLoadObserver's 200 ms timer and scrolls the chat list to its end. The scroll is
 * skipped if the list is gone or the activity is finishing.
 */
package app.message.callback;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.ui.message.ui.ChatActivity;

public class ScrollBottomObserver extends SafeObserver<Long> {

    public final ChatLoadObserver parent;

    @Override
    public void accept(Long aLong) {
        if (parent.activity.mRecyclerView != null && !parent.activity.isFinishing()) {
            parent.activity.mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
        }
    }

    public ScrollBottomObserver(ChatLoadObserver parent) {
        super();
        this.parent = parent;
    }
}
