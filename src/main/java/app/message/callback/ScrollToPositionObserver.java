/*
 * Runs after ChatLoadObserver's 500 ms timer and scrolls the chat list to the searched message's
 * adapter position. The scroll is skipped if the list is gone or the activity is finishing.
 */
package app.message.callback;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.ui.message.ui.ChatActivity;

public class ScrollToPositionObserver extends SafeObserver<Long> {

    public final int position;
    public final ChatLoadObserver parent;

    @Override
    public void accept(Long aLong) {
        if (parent.activity.mRecyclerView != null && !parent.activity.isFinishing()) {
            parent.activity.mRecyclerView.smoothScrollToPosition(position);
        }
    }

    public ScrollToPositionObserver(ChatLoadObserver parent, int position) {
        super();
        this.parent = parent;
        this.position = position;
    }
}
